package com.garrilix.common.bean.ccy;

/**
 * The level a level red packet counts from: the packet belongs to level_rate_start + 1.
 */
public class LevelBean {
    private int level_rate_start;

    public int getLevel_rate_start() {
        return level_rate_start;
    }
}
