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
    /** The charge home: which art the charge-reward button uses; the RTA withdraw flags. */
    private boolean cd_reward_ad;
    private boolean is_rta_target;
    private boolean rta_is_tx;
    private boolean zfb_rta_switch;
    /** The RTA withdraw's amount (yuan), and whether the user must bind Alipay before it. */
    private String rta_money;
    private boolean is_show_zfb_sign_in;
    /** The guides to show, by number ("3": the withdraw-task sheet's). */
    private String is_guide;
    /** Named on/off switches (SwitchUtils). */
    private java.util.Map<String, Boolean> switches = new java.util.HashMap<>();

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

    public boolean isCd_reward_ad() {
        return cd_reward_ad;
    }

    public boolean isIs_rta_target() {
        return is_rta_target;
    }

    public boolean isRta_is_tx() {
        return rta_is_tx;
    }

    public void setRta_is_tx(boolean rta_is_tx) {
        this.rta_is_tx = rta_is_tx;
    }

    public String getRta_money() {
        return rta_money;
    }

    public String getIs_guide() {
        return is_guide;
    }

    public boolean isIs_show_zfb_sign_in() {
        return is_show_zfb_sign_in;
    }

    public void setIs_show_zfb_sign_in(boolean is_show_zfb_sign_in) {
        this.is_show_zfb_sign_in = is_show_zfb_sign_in;
    }

    public boolean isZfb_rta_switch() {
        return zfb_rta_switch;
    }

    public java.util.Map<String, Boolean> getSwitches() {
        return switches;
    }

    /** The ad modes of the daily cash sign-in (absent, each is 1) and of leaving the cash lottery. */
    private AdCddnList ad_cddn_list;

    public AdCddnList getAd_cddn_list() {
        return ad_cddn_list;
    }

    /**
     * cddn_ad_qdlxjtc: the ad before a sign-in withdraw (1 reward video, 2 interaction, 3 full-screen
     * video, else none); cddn_ad_gbqdtc: 1 plays a full-screen video when the sign-in is closed;
     * cddn_ad_ccxjdjymfhcdy: leaving the nine-grid cash lottery (0 never, 1 once, 2 always).
     */
    public static class AdCddnList {
        private Integer cddn_ad_qdlxjtc;
        private Integer cddn_ad_gbqdtc;
        private Integer cddn_ad_ccxjdjymfhcdy;

        public Integer getCddn_ad_qdlxjtc() {
            return cddn_ad_qdlxjtc;
        }

        public Integer getCddn_ad_gbqdtc() {
            return cddn_ad_gbqdtc;
        }

        public Integer getCddn_ad_ccxjdjymfhcdy() {
            return cddn_ad_ccxjdjymfhcdy;
        }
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

        /** The new-user red packet: 1 sends its reward by itself after nuser_red_time seconds. */
        private int nuserRedSwitch;
        private int nuser_red_time;

        public int getNuserRedSwitch() {
            return nuserRedSwitch;
        }

        public int getNuser_red_time() {
            return nuser_red_time;
        }
    }

    /**
     * The popups with an ad under their close button: 1 turns on the mis-click guard, which holds
     * the close for a moment when the tap count is xxl_click_count. red_packet_enabled delays the
     * close of the new-user red packet.
     */
    private int xxlWrongClickSwitch;
    private int xxl_click_count;
    private boolean red_packet_enabled;

    public int getXxlWrongClickSwitch() {
        return xxlWrongClickSwitch;
    }

    public int getXxl_click_count() {
        return xxl_click_count;
    }

    public boolean isRed_packet_enabled() {
        return red_packet_enabled;
    }
}
