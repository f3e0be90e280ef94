package com.garrilix.common.bean.ccy;

/**
 * One red packet of the open-red grid: its index and status (1 closed, 0 opened).
 */
public class AnswerRedBean {
    private int index;
    private int status;

    public int getIndex() {
        return index;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
