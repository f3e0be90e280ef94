/*
 * Runs the idiom quiz round for a host: the host calls init once, places getTopView and
 * getAnswerView in its layout, and forwards pause, resume, destroy and back events. Each question
 * moves through loadQuestion, showQuestion, submit (or submitTask for a fast pass) and onResult,
 * with page holding the loaded question and enabled gating taps while a request is out. The result
 * overlay is built here and constructed with this object, whose AnswerNavigator methods either
 * forward to the host or act here. Replies arrive through QdRequestHelper callbacks, and a
 * TaskContinueEvent from the event bus advances to the next question.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garrilix.answer.R;
import com.garrilix.answer.view.AnswerDonePresenter;
import com.garrilix.common.bean.ccy.AnswerPageBean;
import com.garrilix.common.bean.ccy.AnswerRedBean;
import com.garrilix.common.bean.ccy.AnswerResultBean;
import com.garrilix.common.bean.ccy.LevelBean;
import com.garrilix.common.bean.ccy.LiveBean;
import com.garrilix.common.bean.ccy.QuestionIdiomBean;
import com.garrilix.common.bean.ccy.RedPackageBean;
import com.garrilix.common.event.LimitSqhbEvent;
import com.garrilix.common.event.TaskContinueEvent;
import com.garrilix.common.music.SoundEffectPlayer;
import com.garrilix.common.network.ApiClient;
import com.garrilix.common.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * The idiom quiz page: builds the top bar and the question view (with the result overlay of
 * AnswerDonePresenter over it), loads the question of the player's level, submits the character
 * picked and shows the result; a right answer adds its reward and may offer the level's red packet,
 * a wrong one costs a life. Dialogs, ads and the lives page go through the host's AnswerNavigator;
 * the overlay's other requests (lives, the open-red grid) are answered here.
 */
public class AnswerPageListener implements AnswerNavigator {
    /** The AdRequest type of the answer page's reward videos. */
    private static final int AD_TYPE = 5000;
    /**
     * Preference flag that loadQuestion reads and sets, so the guide opens only while it is still
     * false.
     */
    private static final String KEY_GUIDE = "KEY_ANSWER_IDIOM_GUIDE";

    /** Set when the page's data changed behind a dialog, so the host refreshes after it. */
    public boolean needRefresh;

    /**
     * Used to inflate the views and passed to ActivityUtils.isActivityAlive by the reply handlers
     * before they draw.
     */
    private final FragmentActivity activity;
    /**
     * The host, to which the overrides below pass dialog, ad and page requests.
     */
    private final AnswerNavigator navigator;
    /**
     * One instance for the page's life; its levelBean is replaced on each loaded question and each
     * answer result, so whoever got it from getLevelData sees the latest level.
     */
    private final LevelData levelData = new LevelData();
    private AnswerDonePresenter donePresenter;
    private View topView;
    private FrameLayout answerView;
    private TextView levelView;
    private TextView livesView;
    private TextView moneyView;
    private TextView idiomView;
    private TextView analyzeView;
    /**
     * The four answer buttons in the order option0 to option3; showQuestion puts option i of the
     * reply in slot i.
     */
    private final TextView[] optionViews = new TextView[4];
    /**
     * The question on screen; null means none is loaded, which makes start() fetch one and blocks
     * both submit and the fast pass.
     */
    private QuestionIdiomBean page;
    /**
     * Whether option taps and the fast pass are taken; false from a submit until its request fails
     * or start() or a new load turns it back on.
     */
    private boolean enabled;
    /**
     * Stops loadQuestion from sending a second request while one is out; both callbacks clear it
     * before any early return, so a null reply does not block later loads.
     */
    private boolean loading;

    /** The level whose red packet the page offers now. */
    public static class LevelData {
        public LevelBean levelBean;
    }

    public AnswerPageListener(FragmentActivity activity, AnswerNavigator navigator) {
        this.activity = activity;
        this.navigator = navigator;
    }

    /**
     * Must run once before any other method, since the views and donePresenter are made here;
     * views are inflated with no parent, so their layout params are set by hand.
     */
    public void init(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        topView = inflater.inflate(R.layout.view_answer_top, null);
        topView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        levelView = topView.findViewById(R.id.answerLevelTv);
        livesView = topView.findViewById(R.id.answerLivesTv);
        moneyView = topView.findViewById(R.id.answerMoneyTv);
        topView.findViewById(R.id.answerTxTaskTv).setOnClickListener(v -> navigator.showTxTaskDialog());

        answerView = (FrameLayout) inflater.inflate(R.layout.view_answer_question, null);
        answerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        idiomView = answerView.findViewById(R.id.idiomTv);
        int[] ids = {R.id.option0Tv, R.id.option1Tv, R.id.option2Tv, R.id.option3Tv};
        for (int i = 0; i < ids.length; i++) {
            TextView option = answerView.findViewById(ids[i]);
            // Each option submits its own shown label as the answer.
            option.setOnClickListener(v -> submit(((TextView) v).getText().toString()));
            optionViews[i] = option;
        }
        // Nothing is sent here: the current question number is handed to the host as a string, the
        // same form submitTask takes.
        answerView.findViewById(R.id.fastPassTv).setOnClickListener(v -> {
            if (enabled && page != null) {
                navigator.onPendingString(String.valueOf(page.getQuestions().getQuestion_num()));
            }
        });

        // Created before start() runs at the end of init, because start() and the load reply call
        // into it.
        donePresenter = new AnswerDonePresenter(activity, this, this);
        donePresenter.onCreateView(savedInstanceState);
        View doneView = donePresenter.getRootView();
        doneView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The overlay sits on top of the question inside the same FrameLayout and starts hidden.
        answerView.addView(doneView);
        // The analysis text lives in the overlay; showQuestion fills it ahead of time and onResult
        // overwrites it with the result's analysis.
        analyzeView = doneView.findViewById(R.id.questionAnalyzeLay);
        donePresenter.setRootVisible(false);

        // Registered before the first load so onContinueEvent can fire; destroy() unregisters it.
        EventBus.getDefault().register(this);
        start();
    }

    public View getAnswerView() {
        return answerView;
    }

    public View getTopView() {
        return topView;
    }

    /** Starts the round: the overlay goes and the question of the player's level can be answered. */
    public void start() {
        // Hides the overlay first; with a question held the options are just re-enabled, otherwise
        // the load keeps them disabled until its reply.
        donePresenter.setRootVisible(false);
        if (page == null) {
            loadQuestion();
        } else {
            setEnabled(true);
        }
    }

    /** Stops the round: no answer is taken until start(). */
    public void stop() {
        setEnabled(false);
    }

    public void pause() {
        // Passes the host's lifecycle on to the overlay.
        donePresenter.onPause();
    }

    public void resume() {
        donePresenter.onResume();
    }

    public void destroy() {
        // Unregisters before destroying the overlay, so no event reaches it afterwards.
        EventBus.getDefault().unregister(this);
        donePresenter.onDestroy();
    }

    /** Loads the question and the figures again. */
    public void reload() {
        // Clearing page forces start() to fetch anew; if a load is already out, the loading guard
        // drops this one and the reply already coming is shown.
        page = null;
        start();
    }

    public void onActivityBack() {
        reload();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Only the option buttons are toggled; the fast pass has no disabled state and checks the
        // enabled field instead.
        for (TextView option : optionViews) {
            option.setEnabled(enabled);
        }
    }

    public LevelData getLevelData() {
        // Always the same object, never replaced.
        return levelData;
    }

    /** The next question (the level after a right answer), with the overlay gone once it is here. */
    public void onNextPage() {
        // Unlike reload(), the overlay stays up until the new question's reply hides it; if the
        // load fails, page stays null and the options stay off until start() is called.
        page = null;
        loadQuestion();
    }

    public void setRightVisible(boolean visible) {
        donePresenter.setRootVisible(visible);
    }

    public void refreshUserInfo() {
        // One page-info reply updates both the overlay and the top-bar figures.
        ApiClient.getApi(this).answerPageInfo(new QdRequestHelper.RequestCallback<AnswerPageBean>() {
            @Override
            public void onSuccess(AnswerPageBean data, int status, String msg) {
                // A null reply or a closed activity leaves the figures as they were; a failure is
                // only logged.
                if (data == null || !ActivityUtils.isActivityAlive(activity)) return;
                donePresenter.onPageUpdate(data);
                showFigures(data.getLive(), data.getWithdrawalLimit());
            }

            @Override
            public void onFailed(boolean isBizError, int code, String msg) {
                LogUtils.d("AnswerPage", "page info failed: " + msg);
            }
        });
    }

    public void openRedPackage() {
        ApiClient.getApi(this).answerOpenRed(new QdRequestHelper.RequestCallback<List<AnswerRedBean>>() {
            @Override
            public void onSuccess(List<AnswerRedBean> data, int status, String msg) {
                // The list goes to the overlay as received; a failure shows the server's message.
                donePresenter.showRedPackets(data);
            }

            @Override
            public void onFailed(boolean isBizError, int code, String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    /** A life, free or after a reward video. */
    public void useFreePower() {
        ApiClient.getApi(this).answerFreePower(new QdRequestHelper.RequestCallback<LiveBean>() {
            @Override
            public void onSuccess(LiveBean data, int status, String msg) {
                if (!ActivityUtils.isActivityAlive(activity)) return;
                donePresenter.onAddLife(data);
                // Lives come from this reply but the balance from the loaded question, so with no
                // question held the top bar is not redrawn.
                if (page != null) showFigures(data, page.getWithdrawal_limit());
            }

            @Override
            public void onFailed(boolean isBizError, int code, String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    /** Passes the question of the level named (the fast pass, after its reward video). */
    public void submitTask(String questionNum) {
        setEnabled(false);
        // Goes through the same result handling as a normal answer, so its reply shows the overlay
        // and may offer the level's red packet.
        ApiClient.getApi(this).answerPass(questionNum, resultCallback());
    }

    /** Opens the red packet of the cleared level named. */
    public void setLevel(String level) {
        ApiClient.getApi(this).answerLevelRed(level, new QdRequestHelper.RequestCallback<RedPackageBean>() {
            @Override
            public void onSuccess(RedPackageBean data, int status, String msg) {
                if (data == null || !ActivityUtils.isActivityAlive(activity)) return;
                // The packet is shown both as the host's dialog and in the overlay; a null reply
                // shows nothing.
                SoundEffectPlayer.playRedPacket();
                navigator.showRedPackDialog(data);
                donePresenter.onRedPackage(data);
            }

            @Override
            public void onFailed(boolean isBizError, int code, String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * MAIN delivers the event on the UI thread, so onNextPage can touch views whatever thread
     * posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContinueEvent(TaskContinueEvent event) {
        // The reward video that "next" asks for once level red packets were left unopened.
        if (event.getType() == AD_TYPE && event.getCode() == LimitSqhbEvent.TYPE_NEXT_RED) {
            onNextPage();
        }
    }

    private void loadQuestion() {
        if (loading) return;
        loading = true;
        setEnabled(false);
        ApiClient.getApi(this).answerQuestion(new QdRequestHelper.RequestCallback<QuestionIdiomBean>() {
            @Override
            public void onSuccess(QuestionIdiomBean data, int status, String msg) {
                loading = false;
                // A reply without questions is dropped like a null one; page stays null so the
                // next start() asks again.
                if (data == null || data.getQuestions() == null || !ActivityUtils.isActivityAlive(activity)) return;
                page = data;
                levelData.levelBean = data.getLevel_data();
                donePresenter.setQuestion(data);
                donePresenter.setRootVisible(false);
                showQuestion(data);
                setEnabled(true);
                // The flag is written before the guide is shown, so a later load does not open it
                // again.
                if (!SpHelper.getBoolean(KEY_GUIDE, false)) {
                    SpHelper.put(KEY_GUIDE, true);
                    navigator.showIdiomGuide();
                }
            }

            @Override
            public void onFailed(boolean isBizError, int code, String msg) {
                loading = false;
                ToastUtils.showToast(msg);
            }
        });
    }

    private void showQuestion(QuestionIdiomBean data) {
        // The level label is built from the question number.
        levelView.setText("第" + data.getQuestions().getQuestion_num() + "关");
        idiomView.setText(data.getQuestions().getIdiom());
        List<String> options = data.getQuestions().getOptions();
        for (int i = 0; i < optionViews.length; i++) {
            // Missing options are blanked and made INVISIBLE rather than GONE, so the other
            // buttons keep their places; with three options the fourth slot is empty but still
            // takes space, and a null list blanks all four.
            boolean has = options != null && i < options.size();
            optionViews[i].setText(has ? options.get(i) : "");
            optionViews[i].setVisibility(has ? View.VISIBLE : View.INVISIBLE);
        }
        analyzeView.setText(data.getQuestions().getAnalysis());
        // The first figures come from the question reply itself.
        showFigures(data.getLive(), data.getWithdrawal_limit());
    }

    private void showFigures(LiveBean live, String money) {
        // A null live leaves the lives label unchanged, while the balance is always rewritten from
        // money.
        if (live != null) {
            livesView.setText("体力 " + live.getLives());
        }
        moneyView.setText("余额 " + money + "元");
    }

    private void submit(String answer) {
        if (!enabled || page == null) return;
        LiveBean live = page.getLive();
        // With a count of zero or less no request is sent and the host is asked to offer a life
        // (lives 0 opens the add-life offer); a null live lets the answer through.
        if (live != null && live.getLives() <= 0) {
            onNoLife(live);
            return;
        }
        // Disabled before the request so a second tap cannot submit twice.
        setEnabled(false);
        SoundEffectPlayer.playClick();
        ApiClient.getApi(this).answerSubmit(String.valueOf(page.getQuestions().getQuestion_num()), answer, resultCallback());
    }

    private QdRequestHelper.RequestCallback<AnswerResultBean> resultCallback() {
        // A fresh callback per request; a failure toasts and re-enables the options for another
        // try, while a dropped success leaves them off.
        return new QdRequestHelper.RequestCallback<AnswerResultBean>() {
            @Override
            public void onSuccess(AnswerResultBean data, int status, String msg) {
                if (data == null || !ActivityUtils.isActivityAlive(activity)) return;
                onResult(data);
            }

            @Override
            public void onFailed(boolean isBizError, int code, String msg) {
                ToastUtils.showToast(msg);
                setEnabled(true);
            }
        };
    }

    private void onResult(AnswerResultBean result) {
        if (result.isRight()) {
            SoundEffectPlayer.playRedPacket();
        } else {
            SoundEffectPlayer.playError();
        }
        // The result's level replaces the one set by the question load.
        levelData.levelBean = result.getLevel_data();
        donePresenter.onAnswerResult(result);
        analyzeView.setText(result.getAnalysis());
        // The overlay shows for right and wrong answers alike, with the options still disabled
        // behind it.
        donePresenter.setRootVisible(true);
        if (result.getUser_live() != null) {
            // The result carries only lives, so the balance comes from the loaded question.
            showFigures(result.getUser_live(), page.getWithdrawal_limit());
        }
        // A red packet reaches the overlay only on a right answer.
        if (result.isRight() && result.getRed_package() != null) {
            donePresenter.onRedPackage(result.getRed_package());
        }
        // The level packet offer does not depend on isRight; needRefresh is set whenever it is
        // made, and the free flag goes to the host as is.
        if (result.isLevel_red()) {
            needRefresh = true;
            navigator.showRandomRedPack(result.getLevel(), result.isLevel_red_free());
        }
    }

    // The host's part of AnswerNavigator.

    @Override
    public void showIdiomGuide() {
        // These overrides pass each call to the host unchanged, so calling them here or on the
        // host has the same effect.
        navigator.showIdiomGuide();
    }

    @Override
    public void showRandomRedPack(int level, boolean flag) {
        navigator.showRandomRedPack(level, flag);
    }

    @Override
    public void showRedPackDialog(RedPackageBean bean) {
        navigator.showRedPackDialog(bean);
    }

    @Override
    public void onPendingString(String string) {
        navigator.onPendingString(string);
    }

    @Override
    public void showTxTaskDialog() {
        navigator.showTxTaskDialog();
    }

    @Override
    public void showInterAd() {
        navigator.showInterAd();
    }

    @Override
    public void showRulesDialog(String rules) {
        navigator.showRulesDialog(rules);
    }

    @Override
    public void showAddLife(LiveBean data) {
        navigator.showAddLife(data);
    }

    // The overlay's requests, answered here.

    @Override
    public void openLifeUrl(String url) {
        navigator.openLifeUrl(url);
    }

    @Override
    public void onNoLife(LiveBean live) {
        // A no-lives case becomes the host's add-life offer; the host's own onNoLife is not called
        // from here.
        navigator.showAddLife(live);
    }

    @Override
    public void onRedSelected(String index) {
        // The picked packet is shown in the overlay only, with no host dialog, unlike setLevel.
        ApiClient.getApi(this).answerSelectRed(index, new QdRequestHelper.RequestCallback<RedPackageBean>() {
            @Override
            public void onSuccess(RedPackageBean data, int status, String msg) {
                if (data == null || !ActivityUtils.isActivityAlive(activity)) return;
                SoundEffectPlayer.playRedPacket();
                donePresenter.onRedPackage(data);
            }

            @Override
            public void onFailed(boolean isBizError, int code, String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    @Override
    public void onLifeAdded() {
        // After a life is added the overlay goes and the held question is enabled again, or one is
        // loaded if none is held.
        start();
    }
}
