package com.garrilix.common.bean.tx;

/**
 * One level-withdraw rule of the withdraw-task sheet: the levels it needs (level) and those cleared
 * (user_level), its amount, its status (1 levels to clear, 2 withdrawable, 3 done, 4 failed, 5
 * transferring), the checks it needs (phone, captcha, reward videos) and, on the app's side, whether
 * its guide is to be shown.
 */
public class UserWalletRuleListBean {
    private String withdraw_id;
    private double money;
    private String money_text;
    private String describe;
    private int level;
    private int user_level;
    private int withdraw_status;
    private String withdraw_error_msg;
    private int jlsp_num;
    private boolean is_verify_captcha;
    private int is_verify_phone;
    private boolean is_big;
    private String captcha_id;
    private String verify_mode;
    private transient boolean showGuide;

    public String getWithdraw_id() {
        return withdraw_id;
    }

    public double getMoney() {
        return money;
    }

    public String getMoney_text() {
        return money_text;
    }

    public String getDescribe() {
        return describe;
    }

    public int getLevel() {
        return level;
    }

    public int getUser_level() {
        return user_level;
    }

    public int getWithdraw_status() {
        return withdraw_status;
    }

    public void setWithdraw_status(int withdraw_status) {
        this.withdraw_status = withdraw_status;
    }

    public String getWithdraw_error_msg() {
        return withdraw_error_msg;
    }

    public int getJlsp_num() {
        return jlsp_num;
    }

    public void setJlsp_num(int jlsp_num) {
        this.jlsp_num = jlsp_num;
    }

    public boolean isIs_verify_captcha() {
        return is_verify_captcha;
    }

    public void setIs_verify_captcha(boolean is_verify_captcha) {
        this.is_verify_captcha = is_verify_captcha;
    }

    public int getIs_verify_phone() {
        return is_verify_phone;
    }

    public void setIs_verify_phone(int is_verify_phone) {
        this.is_verify_phone = is_verify_phone;
    }

    public boolean isIs_big() {
        return is_big;
    }

    public String getCaptcha_id() {
        return captcha_id;
    }

    public String getVerify_mode() {
        return verify_mode;
    }

    public boolean isShowGuide() {
        return showGuide;
    }

    public void setShowGuide(boolean showGuide) {
        this.showGuide = showGuide;
    }
}
