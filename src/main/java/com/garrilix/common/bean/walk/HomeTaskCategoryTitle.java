package com.garrilix.common.bean.walk;

/**
 * A title row above a group of home task rows.
 */
public class HomeTaskCategoryTitle {
    private String title;

    public String getTitle() {
        return title;
    }
}
