/*
 * Runs the wallet page: a WalletPresenter is built for each view and its view is added to a
 * RelativeLayout, while the fragment serves as the navigator for the fail dialog, the rules dialog
 * and an interstitial ad. Two EventBus events on the main thread feed the presenter: a WeChat bind
 * code and a phone verification. Both are accepted only when their position equals the string form
 * of LimitSqhbEvent.TYPE_WX_BIND. Registration lasts from onCreate to onDestroy, and resume and
 * destroy are forwarded to the presenter.
 */
package com.garrilix.answer.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter;
import com.garrilix.answer.R;
import com.garrilix.answer.dialog.TxFailDialogFragment;
import com.garrilix.common.base.BaseFragment;
import com.garrilix.common.bean.ccy.RuleBean;
import com.garrilix.common.bean.walk.BindWXEvent;
import com.garrilix.common.bean.walk.UserVerityEvent;
import com.garrilix.common.dialog.RulesH5DialogFragment;
import com.garrilix.common.event.LimitSqhbEvent;
import com.garrilix.common.utils.ShowGate;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.BindAlipayPresenter;
import unnamed.WalletNavigator;
import unnamed.LogUtils;
import unnamed.FailDialogDismissListener;
import unnamed.WalletPresenter;

public class UserWalletFragment extends BaseFragment implements WalletNavigator {

    private FragmentActivity activity;
    private WalletPresenter presenter;
    private String TAG = "UserWalletFragment";

    /**
     * Only events with a non-empty code and the matching position reach the presenter; events
     * after the fragment became invalid are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindWxEvent(BindWXEvent event) {
        if (isInvalid()) {
            return;
        }
        if (event != null && !TextUtils.isEmpty(event.getCode()) && TextUtils.equals(event.getPosition(), "" + LimitSqhbEvent.TYPE_WX_BIND)) {
            presenter.bindWx(event.getCode());
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        activity = getActivity();
        RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.fragment_answer_layout, container, false);
        // Created when the view is built, so events and dialogs before onCreateView find no
        // presenter.
        presenter = new WalletPresenter(activity, this);
        presenter.init(savedInstanceState);
        View walletView = presenter.createView();
        if (walletView != null) {
            root.addView(walletView);
        }
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
        }
        // Matches the register in onCreate so no event reaches the fragment after destruction.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.resume();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserVerityEvent(UserVerityEvent event) {
        if (isInvalid()) {
            return;
        }
        // Position is compared as text, so the integer constant is turned into a string first.
        if (event != null && TextUtils.equals(event.getPosition(), "" + LimitSqhbEvent.TYPE_WX_BIND)) {
            LogUtils.d("短信验证222", "");
            if (presenter != null) {
                // No data is passed, only the phone verified status, after a successful SMS check.
                presenter.verify(null, BindAlipayPresenter.PHONE_VERIFIED);
            }
        }
    }


    @Override
    public void setStatusBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor("#ffffff");
        immersionBar.navigationBarColor("#ffffff");
        immersionBar.statusBarDarkFont(true, 0.2F);
        immersionBar.init();
    }


    /**
     * Created on first use and reused; it is shown only when not already showing.
     */
    private TxFailDialogFragment txFailDialog;

    @Override
    public void showFailDialog(RuleBean ruleBean) {
        if (!ShowGate.canShowRules()) {
            return;
        }
        if (txFailDialog == null) {
            txFailDialog = TxFailDialogFragment.newInstance();
        }
        if (!txFailDialog.isShowing()) {
            txFailDialog.showWithRule(getChildFragmentManager(), TAG, ruleBean);
        }
        // Dismissing the fail dialog makes the presenter retry; the listener is replaced on every
        // call.
        txFailDialog.setDismissListener(new FailDialogDismissListener() {
            @Override
            public void onDismiss() {
                if (presenter != null) {
                    presenter.retry();
                }
            }
        });
    }

    @Override
    public void showRulesDialog(String rules) {
        if (!ShowGate.canShowRules()) {
            return;
        }
        // Unlike the fail dialog, a new rules dialog is created on every call and no showing check
        // is done.
        RulesH5DialogFragment.newInstance().showRules(getChildFragmentManager(), rules, TAG);
    }

    @Override
    public void showInterAd() {
        if (isInvalid()) {
            return;
        }
        InterFullSinglePresenter.Companion.getInstance(activity).showAd(1003, activity);
    }


}
