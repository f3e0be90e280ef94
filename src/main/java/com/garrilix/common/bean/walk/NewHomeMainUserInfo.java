package com.garrilix.common.bean.walk;

import java.util.List;

/**
 * The header of the charge home: the user's data, the header task slots, the sign-in entry, and
 * whether it was read from the cache rather than the backend.
 */
public class NewHomeMainUserInfo {
    private NewHomeMainUserInfoDataBean data;
    private List<MainHeaderTaskBean> taskBeanList;
    private HomeSignTask homeSignTask;
    private boolean cache;

    public NewHomeMainUserInfoDataBean getData() {
        return data;
    }

    public List<MainHeaderTaskBean> getTaskBeanList() {
        return taskBeanList;
    }

    public void setTaskBeanList(List<MainHeaderTaskBean> taskBeanList) {
        this.taskBeanList = taskBeanList;
    }

    public HomeSignTask getHomeSignTask() {
        return homeSignTask;
    }

    public boolean isCache() {
        return cache;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    public static class NewHomeMainUserInfoDataBean {
        private int gold;
        private String pfhb_icon;
        private String cgpfrk_icon;
        private boolean baiyuan_guide;
        private boolean showGuideLmk;
        private boolean sign_tips;
        private String sign_hot;
        private int yundong_red_time;
        private int sqhb_residuetime;
        private String rhzq_url;
        private String kf_url;
        private List<JumpAppDataBean> jump_app_data;
        private Integer app_lunbo_time;

        public int getGold() {
            return gold;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        /** The floating red packet's icon; empty when there is none. */
        public String getPfhb_icon() {
            return pfhb_icon;
        }

        /** The "1000 yuan pass" floating icon; empty when there is none. */
        public String getCgpfrk_icon() {
            return cgpfrk_icon;
        }

        public boolean isBaiyuan_guide() {
            return baiyuan_guide;
        }

        public boolean isShowGuideLmk() {
            return showGuideLmk;
        }

        public void setShowGuideLmk(boolean showGuideLmk) {
            this.showGuideLmk = showGuideLmk;
        }

        public boolean getSign_tips() {
            return sign_tips;
        }

        public void setSign_tips(boolean sign_tips) {
            this.sign_tips = sign_tips;
        }

        /** The cash that signing in has reached, in yuan. */
        public String getSign_hot() {
            return sign_hot;
        }

        public int getYundong_red_time() {
            return yundong_red_time;
        }

        public void setYundong_red_time(int yundong_red_time) {
            this.yundong_red_time = yundong_red_time;
        }

        public int getSqhb_residuetime() {
            return sqhb_residuetime;
        }

        public void setSqhb_residuetime(int sqhb_residuetime) {
            this.sqhb_residuetime = sqhb_residuetime;
        }

        /** The "how to earn" page. */
        public String getRhzq_url() {
            return rhzq_url;
        }

        /** The feedback page; the entry is hidden without it. */
        public String getKf_url() {
            return kf_url;
        }

        public List<JumpAppDataBean> getJump_app_data() {
            return jump_app_data;
        }

        /** Seconds between two recommended apps. */
        public Integer getApp_lunbo_time() {
            return app_lunbo_time;
        }
    }
}
