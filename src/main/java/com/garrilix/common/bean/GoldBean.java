package com.garrilix.common.bean;

/**
 * Gold granted by the backend: the amount of this grant, the user's new total, and the kind of
 * grant, which the home presenter tags (0 charge, 1 bonus, 2 ad or device, 3 sign).
 */
public class GoldBean {
    private int gold;
    private int user_gold;
    private int type;

    public int getGold() {
        return gold;
    }

    public int getUser_gold() {
        return user_gold;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
