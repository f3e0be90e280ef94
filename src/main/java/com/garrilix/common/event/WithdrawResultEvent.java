package com.garrilix.common.event;

import com.garrilix.common.bean.walk.WithdrawResult;

/**
 * The result of binding a pay account: result, the backend's message when it failed, and what it
 * answered when it succeeded.
 */
public class WithdrawResultEvent {
    private boolean result;
    private String message = "";
    private WithdrawResult withdrawResult;

    public boolean getResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public WithdrawResult getWithdrawResult() {
        return withdrawResult;
    }

    public void setWithdrawResult(WithdrawResult withdrawResult) {
        this.withdrawResult = withdrawResult;
    }
}
