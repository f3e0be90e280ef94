package com.garrilix.common.bean;

/**
 * The quiz player's profile: how many level red packets were offered and left unopened.
 */
public class UserProfileBean {
    private int close_red_num;

    public int getClose_red_num() {
        return close_red_num;
    }
}
