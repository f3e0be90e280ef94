package com.garrilix.common.bean.ccy;

import com.garrilix.common.bean.UserProfileBean;

/**
 * The answer page: the current question with the player's lives, red packets left to open, balance,
 * profile, the page that tells how to get lives, and the pending level red packet's level.
 */
public class QuestionIdiomBean {
    private QuestionsBean questions;
    private LiveBean live;
    private int remove_red_num;
    private String withdrawal_limit;
    private UserProfileBean user_profile;
    private String ti_li_url;
    private LevelBean level_data;

    public QuestionsBean getQuestions() {
        return questions;
    }

    public LiveBean getLive() {
        return live;
    }

    public void setLive(LiveBean live) {
        this.live = live;
    }

    public int getRemove_red_num() {
        return remove_red_num;
    }

    public void setRemove_red_num(int remove_red_num) {
        this.remove_red_num = remove_red_num;
    }

    public String getWithdrawal_limit() {
        return withdrawal_limit;
    }

    public void setWithdrawal_limit(String withdrawal_limit) {
        this.withdrawal_limit = withdrawal_limit;
    }

    public UserProfileBean getUser_profile() {
        return user_profile;
    }

    public String getTi_li_url() {
        return ti_li_url;
    }

    public LevelBean getLevel_data() {
        return level_data;
    }
}
