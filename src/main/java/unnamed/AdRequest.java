package unnamed;

import android.app.Activity;

/**
 * One reward-video request of a screen: its type (the kind of reward, e.g. 5000), the position code
 * that the reward and skip events carry back (TaskContinueEvent, AdSkipEvent), its source, and the
 * listener told of the ad's events.
 */
public class AdRequest {
    private final Activity activity;
    private final int type;
    private int code;
    private String source = "";
    private HomeContract listener;

    public AdRequest(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    /**
     * The third value is not used.
     */
    public void setParams(int code, String source, String extra) {
        this.code = code;
        this.source = source;
    }

    public void setListener(HomeContract listener) {
        this.listener = listener;
    }

    public HomeContract getListener() {
        return listener;
    }

    /** The request as the ad presenters take it. */
    public AdRequest build() {
        return this;
    }

    public int adType() {
        return type;
    }

    public int adId() {
        return code;
    }

    public String adSource() {
        return source;
    }

    /** Reports that the ad of this request failed. */
    public void report(int adType, int adId, String adSource, String errorMsg) {
        Analytics.getInstance().reportEvent(activity, "ad_error", adType + "|" + adId + "|" + adSource + "|" + errorMsg);
    }
}
