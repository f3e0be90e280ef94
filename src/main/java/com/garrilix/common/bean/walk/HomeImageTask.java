package com.garrilix.common.bean.walk;

/**
 * An image row of the home lists.
 */
public class HomeImageTask {
    private String image;

    public String getImage() {
        return image;
    }
}
