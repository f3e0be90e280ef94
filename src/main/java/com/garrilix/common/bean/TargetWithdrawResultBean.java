package com.garrilix.common.bean;

/**
 * The RTA withdraw's payout: the money paid, in yuan.
 */
public class TargetWithdrawResultBean {
    private String money;

    public String getMoney() {
        return money;
    }
}
