package com.garrilix.common.bean.walk;

/**
 * The gold of a sign-in reward.
 */
public class SignRewardBean {
    private String gold;

    public String getGold() {
        return gold;
    }
}
