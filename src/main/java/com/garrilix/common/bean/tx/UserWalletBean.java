package com.garrilix.common.bean.tx;

import java.util.List;

/**
 * The quiz wallet as the withdraw-task sheet reads it: the balance, the bound accounts, the account
 * status (2 abnormal), the captcha lock-out, the big-withdraw notice (zysm, HTML), the progress to
 * the next rule (withdraw_rule) and the level-withdraw rules.
 */
public class UserWalletBean {
    private double money;
    private boolean bind_zfb;
    private boolean bind_wx;
    private int status;
    private boolean captcha_verify_out;
    private String captcha_verify_out_text;
    private String zysm;
    private BottomRuleBean withdraw_rule;
    private LevelWithdrawBean level_withdraw;

    public double getMoney() {
        return money;
    }

    public boolean isBind_zfb() {
        return bind_zfb;
    }

    public void setBind_zfb(boolean bind_zfb) {
        this.bind_zfb = bind_zfb;
    }

    public boolean isBind_wx() {
        return bind_wx;
    }

    public void setBind_wx(boolean bind_wx) {
        this.bind_wx = bind_wx;
    }

    public int getStatus() {
        return status;
    }

    public boolean isCaptcha_verify_out() {
        return captcha_verify_out;
    }

    public void setCaptcha_verify_out(boolean captcha_verify_out) {
        this.captcha_verify_out = captcha_verify_out;
    }

    public String getCaptcha_verify_out_text() {
        return captcha_verify_out_text;
    }

    public void setCaptcha_verify_out_text(String captcha_verify_out_text) {
        this.captcha_verify_out_text = captcha_verify_out_text;
    }

    public String getZysm() {
        return zysm;
    }

    public BottomRuleBean getWithdraw_rule() {
        return withdraw_rule;
    }

    public LevelWithdrawBean getLevel_withdraw() {
        return level_withdraw;
    }

    /** The next rule's progress: its text, its amount and what is still missing of it. */
    public static class BottomRuleBean {
        private String msg;
        private double cashMoney;
        private double distanceGk;

        public String getMsg() {
            return msg;
        }

        public double getCashMoney() {
            return cashMoney;
        }

        public double getDistanceGk() {
            return distanceGk;
        }
    }

    public static class LevelWithdrawBean {
        private List<UserWalletRuleListBean> rule_list;

        public List<UserWalletRuleListBean> getRule_list() {
            return rule_list;
        }
    }
}
