package com.garrilix.common.bean.tx;

/**
 * A withdraw round's answer for the withdraw-task sheet: prepay "1" after round one; after round two
 * the amount, the next task's tips (contact_tips 1 when there is one) and the risk verdict (2 blocked).
 */
public class UserWithdrawResultBean {
    private String money;
    private String withdraw_tips;
    private int contact_tips;
    private String prepay;
    private int risk;
    private String risk_tips;

    public String getMoney() {
        return money;
    }

    public String getWithdraw_tips() {
        return withdraw_tips;
    }

    public int getContact_tips() {
        return contact_tips;
    }

    public String getPrepay() {
        return prepay;
    }

    public int getRisk() {
        return risk;
    }

    public String getRisk_tips() {
        return risk_tips;
    }
}
