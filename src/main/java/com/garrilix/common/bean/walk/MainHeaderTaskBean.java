package com.garrilix.common.bean.walk;

/**
 * One task slot of a home header: its kind (type), the slot it takes (position 1..4), the seconds
 * of cooldown left (times; above 1 means cooling down) and how many it may still be taken today.
 * A withdraw slot also carries its amount (money, yuan), its withdraw id, whether Alipay is bound,
 * and the checks its withdraw needs first: the phone (is_verify_phone) and a captcha
 * (is_verify_captcha, with captcha_id and verify_mode).
 */
public class MainHeaderTaskBean {
    private int task_id;
    private String type;
    private String name;
    private int position;
    private int times;
    private int remain_num;
    private String money;
    private int withdraw_id;
    private boolean bind_zfb;
    private boolean is_verify_phone;
    private boolean is_verify_captcha;
    private String captcha_id;
    private String verify_mode;

    public int getTask_id() {
        return task_id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public int getRemain_num() {
        return remain_num;
    }

    public String getMoney() {
        return money;
    }

    public int getWithdraw_id() {
        return withdraw_id;
    }

    public boolean isBind_zfb() {
        return bind_zfb;
    }

    public void setBind_zfb(boolean bind_zfb) {
        this.bind_zfb = bind_zfb;
    }

    public boolean getIs_verify_phone() {
        return is_verify_phone;
    }

    public void setIs_verify_phone(boolean is_verify_phone) {
        this.is_verify_phone = is_verify_phone;
    }

    public boolean getIs_verify_captcha() {
        return is_verify_captcha;
    }

    public void setIs_verify_captcha(boolean is_verify_captcha) {
        this.is_verify_captcha = is_verify_captcha;
    }

    public String getCaptcha_id() {
        return captcha_id;
    }

    public String getVerify_mode() {
        return verify_mode;
    }
}
