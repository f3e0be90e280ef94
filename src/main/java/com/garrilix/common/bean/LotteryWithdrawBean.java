package com.garrilix.common.bean;

/**
 * A lottery cash withdraw's result: the money paid and the daily "withdraw the lottery's cash" task
 * (xjdrwtx) it counts towards.
 */
public class LotteryWithdrawBean {
    private String money;
    private TaskProgress xjdrwtx;

    public String getMoney() {
        return money;
    }

    public TaskProgress getXjdrwtx() {
        return xjdrwtx;
    }

    public static class TaskProgress {
        public int finish_num;
        public int need_num;
        private boolean is_tx;

        public boolean is_tx() {
            return is_tx;
        }
    }
}
