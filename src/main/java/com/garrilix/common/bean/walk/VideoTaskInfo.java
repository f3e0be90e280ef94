package com.garrilix.common.bean.walk;

/**
 * The video task row: its title and the seconds left until the next video can be watched.
 */
public class VideoTaskInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private int remain_time;

        public String getTitle() {
            return title;
        }

        public int getRemain_time() {
            return remain_time;
        }

        public void setRemain_time(int remain_time) {
            this.remain_time = remain_time;
        }
    }
}
