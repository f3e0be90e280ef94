package unnamed;

import com.garrilix.common.bean.ccy.LiveBean;
import com.garrilix.common.bean.ccy.RedPackageBean;

/**
 * What the answer page (AnswerPageListener) asks of the screen that hosts it: the dialogs and ads
 * around the questions, and the lives page, whose return reloads the question. The result
 * overlay's other requests (the last three) are answered by the answer page itself, so a host need
 * not take them.
 */
public interface AnswerNavigator {
    /** The how-to-play guide, at the first question. */
    void showIdiomGuide();

    /** Offers the red packet of a cleared level; free when flag is true, else after a reward video. */
    void showRandomRedPack(int level, boolean flag);

    /** Shows an opened red packet. */
    void showRedPackDialog(RedPackageBean bean);

    /** A step that waits for a reward video (the fast pass of the question it names). */
    void onPendingString(String string);

    void showTxTaskDialog();

    void showInterAd();

    void showRulesDialog(String rules);

    /** Offers a life: a free one, or one for a reward video. */
    void showAddLife(LiveBean data);

    /** Opens the page that tells how to get lives. */
    void openLifeUrl(String url);

    /** "Next" was tapped with no lives left. */
    default void onNoLife(LiveBean live) {
    }

    /** A red packet of the open-red grid was picked, by its index. */
    default void onRedSelected(String index) {
    }

    /** A life was added and the round may go on. */
    default void onLifeAdded() {
    }
}
