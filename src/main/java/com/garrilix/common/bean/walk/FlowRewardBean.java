package com.garrilix.common.bean.walk;

/**
 * The gold of a browsing (flow) reward.
 */
public class FlowRewardBean {
    private String gold;

    public String getGold() {
        return gold;
    }
}
