package com.garrilix.common.bean.walk;

/**
 * The home's withdraw amount (WithdrawModel), in yuan.
 */
public class HomeWithdrawMoneyInfo {
    private double money;

    public double getMoney() {
        return money;
    }
}
