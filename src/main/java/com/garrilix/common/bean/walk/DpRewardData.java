package com.garrilix.common.bean.walk;

/**
 * The floating reward ball's state for today: the gold a full ring gives, the red packet's
 * amount, how many reads fill the ring, and whether today's rounds are all taken.
 */
public class DpRewardData {
    private String gold;
    private String redAmount;
    private int redNeedNewsNum;
    private boolean finish;

    public String getGold() {
        return gold;
    }

    public String getRedAmount() {
        return redAmount;
    }

    public int getRedNeedNewsNum() {
        return redNeedNewsNum;
    }

    public boolean isFinish() {
        return finish;
    }
}
