package com.garrilix.common.bean.walk;

/**
 * A single wide task row of the charge home.
 */
public class NewHomeSingleTask {
    private String title;

    public String getTitle() {
        return title;
    }
}
