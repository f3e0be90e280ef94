package unnamed;

/**
 * The app config the backend hands out at start (app/config).
 */
public class AppConfigBean {
    private boolean jump_wx_login;
    private String protocol_url;
    private String conceal_url;
    private UserData user_data = new UserData();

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

    public static class UserData {
        private String money;
        private boolean bind_wx;

        public String getMoney() {
            return money;
        }

        public boolean isBind_wx() {
            return bind_wx;
        }

        public void setBind_wx(boolean bind_wx) {
            this.bind_wx = bind_wx;
        }
    }
}
