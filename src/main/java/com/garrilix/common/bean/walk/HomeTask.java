package com.garrilix.common.bean.walk;

/**
 * The home task list as the backend nests it; the rows are ListBean.
 */
public class HomeTask {

    public static class DataBean {

        /**
         * One task row: what it shows, where its url leads, its reward and progress. rule_id above
         * 0 marks a counted task (1 idiom levels, 2 red packets, 3 red-packet rain) that is claimed
         * through the task events instead of its url.
         */
        public static class ListBean {
            public int rule_id;
            private String task_id;
            private String title;
            private String content;
            private String content2;
            private String icon;
            private String url;
            private String btnContent;
            private String rewardGold;
            private String rewardIcon;
            private String tagIcon;
            private boolean hideDivider;
            private boolean hasGotStepRed;
            private int times;
            private int maxTimes;
            private int viewTime;
            private int todaySteps;
            private int countdown;
            private int need_num;
            private String finish_num;
            private boolean is_tx;

            public String getTask_id() {
                return task_id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getContent2() {
                return content2;
            }

            public String getIcon() {
                return icon;
            }

            public String getUrl() {
                return url;
            }

            public String getBtnContent() {
                return btnContent;
            }

            public void setBtnContent(String btnContent) {
                this.btnContent = btnContent;
            }

            public String getRewardGold() {
                return rewardGold;
            }

            public String getRewardIcon() {
                return rewardIcon;
            }

            public String getTagIcon() {
                return tagIcon;
            }

            public boolean isHideDivider() {
                return hideDivider;
            }

            public boolean isHasGotStepRed() {
                return hasGotStepRed;
            }

            public void setHasGotStepRed(boolean hasGotStepRed) {
                this.hasGotStepRed = hasGotStepRed;
            }

            public int getTimes() {
                return times;
            }

            public int getMaxTimes() {
                return maxTimes;
            }

            public int getViewTime() {
                return viewTime;
            }

            public int getTodaySteps() {
                return todaySteps;
            }

            /** Seconds until the task can be done again; 0 when it can be done now. */
            public int getCountdown() {
                return countdown;
            }

            public void setCountdown(int countdown) {
                this.countdown = countdown;
            }

            public int getNeed_num() {
                return need_num;
            }

            /** A number as text; -1 for a task without counted progress. */
            public String getFinish_num() {
                return finish_num;
            }

            /** Whether the task's cash has been withdrawn already. */
            public boolean isIs_tx() {
                return is_tx;
            }
        }
    }
}
