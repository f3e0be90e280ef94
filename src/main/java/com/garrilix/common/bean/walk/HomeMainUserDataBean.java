package com.garrilix.common.bean.walk;

/**
 * The user's data in the step home's header.
 */
public class HomeMainUserDataBean {
    private int gold;
    private String pfhbIcon;
    private boolean baiYuanFinish;
    private int yundongRedTime;
    private int sqhbResiduetime;
    private String sign_hot;
    private String rhzq_url;

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    /** The floating red packet's icon; empty when there is none. */
    public String getPfhbIcon() {
        return pfhbIcon;
    }

    /** Whether the 100-yuan red envelope is done, which hides its entry. */
    public boolean isBaiYuanFinish() {
        return baiYuanFinish;
    }

    /** Seconds until the step sprite can be exchanged again. */
    public int getYundongRedTime() {
        return yundongRedTime;
    }

    public void setYundongRedTime(int yundongRedTime) {
        this.yundongRedTime = yundongRedTime;
    }

    /** Seconds left on the lucky red packet's countdown. */
    public int getSqhbResiduetime() {
        return sqhbResiduetime;
    }

    public void setSqhbResiduetime(int sqhbResiduetime) {
        this.sqhbResiduetime = sqhbResiduetime;
    }

    /** The cash that signing in has reached, in yuan. */
    public String getSign_hot() {
        return sign_hot;
    }

    /** The help page (如何赚钱). */
    public String getRhzq_url() {
        return rhzq_url;
    }
}
