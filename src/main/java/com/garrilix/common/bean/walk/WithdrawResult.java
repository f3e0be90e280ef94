package com.garrilix.common.bean.walk;

/**
 * The result of a withdraw or a bind: the amount paid, where to (payType 1 WeChat, 2 Alipay), and
 * whether the success popup offers tomorrow's sign-in reminder.
 */
public class WithdrawResult {
    private String money;
    private int payType;
    private boolean showCalendarRemind;

    public String getMoney() {
        return money;
    }

    public int getPayType() {
        return payType;
    }

    public boolean isShowCalendarRemind() {
        return showCalendarRemind;
    }
}
