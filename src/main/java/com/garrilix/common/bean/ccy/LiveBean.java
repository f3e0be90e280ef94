package com.garrilix.common.bean.ccy;

/**
 * The quiz lives: the count, seconds to the next one (-1 when full) and the free lives left today.
 */
public class LiveBean {
    private int lives;
    private int next_live_time;
    private int free_power_num;
    private String free_power_num_admin;

    public int getLives() {
        return lives;
    }

    public int getNext_live_time() {
        return next_live_time;
    }

    public int getFree_power_num() {
        return free_power_num;
    }

    public String getFree_power_num_admin() {
        return free_power_num_admin;
    }
}
