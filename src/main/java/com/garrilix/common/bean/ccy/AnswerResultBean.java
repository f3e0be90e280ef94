package com.garrilix.common.bean.ccy;

/**
 * An answer's result: right or wrong, the money a right one added (red_package), whether a level red packet
 * is offered (and free), the cleared level, the lives after it and the withdraw rule to show.
 */
public class AnswerResultBean {
    private boolean right;
    private RedPackageBean red_package;
    private boolean level_red;
    private boolean level_red_free;
    private int level;
    private String analysis;
    private String withdraw_rule_msg;
    private LiveBean user_live;
    private LevelBean level_data;

    public boolean isRight() {
        return right;
    }

    public RedPackageBean getRed_package() {
        return red_package;
    }

    public boolean isLevel_red() {
        return level_red;
    }

    public boolean isLevel_red_free() {
        return level_red_free;
    }

    public int getLevel() {
        return level;
    }

    public String getAnalysis() {
        return analysis;
    }

    public String getWithdraw_rule_msg() {
        return withdraw_rule_msg;
    }

    public LiveBean getUser_live() {
        return user_live;
    }

    public LevelBean getLevel_data() {
        return level_data;
    }
}
