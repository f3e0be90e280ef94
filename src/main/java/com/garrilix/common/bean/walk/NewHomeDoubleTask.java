package com.garrilix.common.bean.walk;

/**
 * A wide picture row of the charge home with its title; it is shown only in a FragmentActivity.
 */
public class NewHomeDoubleTask {
    private String title;
    private String image;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
