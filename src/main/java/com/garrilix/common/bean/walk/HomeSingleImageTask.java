package com.garrilix.common.bean.walk;

/**
 * A full-width image row of the home lists.
 */
public class HomeSingleImageTask {
    private String image;

    public String getImage() {
        return image;
    }
}
