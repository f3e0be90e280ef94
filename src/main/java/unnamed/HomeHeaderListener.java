package unnamed;

import com.garrilix.common.bean.walk.HomeSignTask;
import com.garrilix.common.bean.walk.MainHeaderTaskBean;

/**
 * What a home header tells the home view it sits in: a tap on a cash task slot, on the sign-in
 * entry, on help, and a retry. Each member has a default body, since each view takes only some.
 */
public interface HomeHeaderListener {
    default void onTaskClick(MainHeaderTaskBean task) {
    }

    default void onSignTask(HomeSignTask signTask) {
    }

    default void onHelpClick() {
    }

    default void onRetry() {
    }
}
