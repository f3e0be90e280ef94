package com.garrilix.common.bean.ccy;

/**
 * The answer page's player figures: red packets left to open today, the balance and the lives.
 */
public class AnswerPageBean {
    private int remove_red_num;
    private String withdrawalLimit;
    private LiveBean live;

    public int getRemove_red_num() {
        return remove_red_num;
    }

    public String getWithdrawalLimit() {
        return withdrawalLimit;
    }

    public LiveBean getLive() {
        return live;
    }
}
