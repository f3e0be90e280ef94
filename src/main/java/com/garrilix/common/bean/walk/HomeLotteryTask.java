package com.garrilix.common.bean.walk;

/**
 * The lottery entry row of the step home.
 */
public class HomeLotteryTask {
    private String title;

    public String getTitle() {
        return title;
    }
}
