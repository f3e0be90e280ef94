package unnamed;

/**
 * The app config the backend hands out at start (app/config).
 */
public class AppConfigBean {
    private boolean jump_wx_login;
    private String protocol_url;
    private String conceal_url;
    private UserData user_data = new UserData();
    /** Ad switches: the in-app splash shows only while storeKpSwitch is on; closeAllAd turns ads off. */
    private boolean storeKpSwitch;
    private boolean ssp_is_view;
    private boolean closeAllAd;
    /** Whether the next reward video is loaded by the SDK's own cache instead of after each show. */
    private boolean useRewardSdkCache;
    /** 1, or rewardLocked, grants reward-video rewards without showing the video. */
    private int rewardGoldAdSwitch;
    private boolean rewardLocked;

    public boolean isJump_wx_login() {
        return jump_wx_login;
    }

    public String getProtocol_url() {
        return protocol_url;
    }

    public String getConceal_url() {
        return conceal_url;
    }

    public UserData getUserData() {
        return user_data;
    }

    public boolean isStoreKpSwitch() {
        return storeKpSwitch;
    }

    public boolean isSsp_is_view() {
        return ssp_is_view;
    }

    public boolean isCloseAllAd() {
        return closeAllAd;
    }

    public boolean isUseRewardSdkCache() {
        return useRewardSdkCache;
    }

    public int getRewardGoldAdSwitch() {
        return rewardGoldAdSwitch;
    }

    public boolean isRewardLocked() {
        return rewardLocked;
    }

    public static class UserData {
        private String money;
        private boolean bind_wx;
        /** Whether the user bought the VIP (no such purchase here: the stand-in answers false). */
        private boolean is_vip;

        public String getMoney() {
            return money;
        }

        public boolean isBind_wx() {
            return bind_wx;
        }

        public void setBind_wx(boolean bind_wx) {
            this.bind_wx = bind_wx;
        }

        public boolean isVip() {
            return is_vip;
        }
    }
}
