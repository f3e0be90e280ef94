package com.garrilix.common.bean.walk;

/**
 * The tool image row; a tap reloads the home.
 */
public class HomeToolImageTask {
    private String image;

    public String getImage() {
        return image;
    }
}
