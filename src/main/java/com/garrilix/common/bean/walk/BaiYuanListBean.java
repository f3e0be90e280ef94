package com.garrilix.common.bean.walk;

import java.util.List;

/**
 * The 100-yuan red envelope's participants (BaiYuanModel): how many take part, and the latest
 * winners that the popup rolls through.
 */
public class BaiYuanListBean {
    private int totalNum;
    private List<RollData> rollData;

    public int getTotalNum() {
        return totalNum;
    }

    public List<RollData> getRollData() {
        return rollData;
    }

    public static class RollData {
        private String nickname;
        private String money;

        public String getNickname() {
            return nickname;
        }

        public String getMoney() {
            return money;
        }
    }
}
