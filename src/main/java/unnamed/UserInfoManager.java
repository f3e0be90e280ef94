package unnamed;

import com.garrilix.common.app.App;

/**
 * The signed-in user, as saved at login.
 */
public class UserInfoManager {
    private static final UserInfoManager INSTANCE = new UserInfoManager();

    public static UserInfoManager getInstance() {
        return INSTANCE;
    }

    /** The token the backend knows the signed-in user by: the user id, empty before a login. */
    public String getToken() {
        return getUid();
    }

    /** The user id, empty before a login. */
    public String getUid() {
        return App.instance.getUserId();
    }
}
