package com.garrilix.common.bean.walk;

/**
 * The cash (ATM) task row of the home lists.
 */
public class ATMTaskInfo {
    private String title;

    public String getTitle() {
        return title;
    }
}
