/*
 * Shows a top-anchored dialog that lists the user's withdrawal tasks and drives each withdrawal
 * from a tapped row to the server. The dialog loads the wallet, builds the task list and bottom
 * progress bar from it, and may highlight one row with a guide overlay. A row tap sets
 * selectedRule and runs withdraw, which re-checks binding, balance, phone verification and account
 * status on every entry. The first request is a prepay pass; if the server accepts it, the flow
 * continues with an optional reward ad and a captcha before the real submit. Asynchronous steps
 * (WeChat auth, phone verification, ad completion) resume through EventBus events, which are
 * registered in onCreate and unregistered only in dismissWithResult. Progress is kept in the
 * shared fields selectedRule, userWallet, firstWithdraw and withdrawType.
 */
package com.garrilix.answer.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.binioter.guideview.GuideBuilder;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.answer.R;
import com.garrilix.answer.widget.TextProgressBar;
import com.garrilix.common.app.App;
import com.garrilix.common.app.AppExitHelper;
import com.garrilix.common.auth.yidun.YiDunAuthUtil;
import com.garrilix.common.bean.YiDunVerifyBean;
import com.garrilix.common.bean.YiDunVerifyErrorBean;
import com.garrilix.common.bean.ccy.RuleBean;
import com.garrilix.common.bean.tx.UserWalletBean;
import com.garrilix.common.bean.tx.UserWalletRuleListBean;
import com.garrilix.common.bean.tx.UserWithdrawResultBean;
import com.garrilix.common.bean.tx.WechatBean;
import com.garrilix.common.bean.walk.BindWXEvent;
import com.garrilix.common.bean.walk.UserVerityEvent;
import com.garrilix.common.bean.walk.withDrawSuccessEvent;
import com.garrilix.common.dialog.CommonDialog;
import com.garrilix.common.event.TaskContinueEvent;
import com.garrilix.common.event.AdSkipEvent;
import com.garrilix.common.event.LimitSqhbEvent;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.utils.MoneyFormatUtil;
import com.garrilix.common.utils.CheckUtils;
import com.garrilix.common.widget.StrokeTextView;
import com.garrilix.common.widget.XLinearLayoutManager;
import com.garrilix.common.widget.adapter.BaseAdapterHelper;
import com.garrilix.common.widget.adapter.CommonRecyclerAdapter;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Field;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.WechatBindCallback;
import unnamed.AddLifeListener;
import unnamed.DialogEventListener;
import unnamed.LogUtils;
import unnamed.FailDialogDismissListener;
import unnamed.SpHelper;
import unnamed.ResponseCallback;
import unnamed.BindWechatPresenter;
import unnamed.BindAlipayPresenter;
import unnamed.AdConfig;
import unnamed.WithdrawPresenter;
import unnamed.RewardAdListener;
import unnamed.GuideComponent;
import unnamed.WechatInfoPresenter;
import unnamed.WechatInfoCallback;
import unnamed.UserInfoManager;
import unnamed.AdRequest;
import unnamed.CaptchaPresenter;
import unnamed.WalletPresenter;
import unnamed.WithdrawHelper;

/** 錢包中的提現任務 */
public class TxTaskDialogFragment extends DialogFragment implements View.OnClickListener, ResponseCallback<Object>, DialogEventListener {
    /**
     * Log tag used by the guide and captcha log lines.
     */
    private String tag = TxTaskDialogFragment.class.getSimpleName();
    /**
     * Fetched lazily in showAdReward from the same shared instance that initView preloads.
     */
    private BestInterFullRewardAdPresenter adPresenter;
    private TextView goldTv;
    private TextView targetTextTv;
    private ProgressBar progressBar;
    private View bottomLayout;
    private RecyclerView taskRecyclerView;
    private CommonRecyclerAdapter<UserWalletRuleListBean> taskAdapter;
    /**
     * Latest wallet returned by WalletPresenter, replaced on each load. The bind and captcha
     * callbacks edit its flags in place, so a retried withdraw sees the change without a reload.
     */
    private UserWalletBean userWallet;
    private WalletPresenter walletLoader;
    private Dialog fragmentDialog;
    private AddLifeListener resultCallback;
    private FragmentActivity activity;
    /**
     * True from initView until the dialog is dismissed; isShowingDialog reports it.
     */
    private boolean showing;
    /**
     * Built in initView with this fragment as its listener; here it is used only to bind Alipay
     * from tip dialog 9.
     */
    private WithdrawHelper withdrawHelper;
    /**
     * Created on first use by showFailDialog and reused afterwards.
     */
    private TxFailDialogFragment failDialog;

    private String userToken;
    private List<UserWalletRuleListBean> ruleList;
    /**
     * Row the guide points at. checkGuide chooses it, and the guide's dismiss callback reads it to
     * record the withdraw id.
     */
    private UserWalletRuleListBean guideRule;
    /**
     * Set only through showWithAutoGuide; while it is false, checkGuide returns at once.
     */
    private boolean autoGuide;
    private FrameLayout rootLayout;
    /**
     * Adapter index of guideRule, or -1 when no row qualifies.
     */
    private int guidePosition;
    /**
     * True while the guide overlay is visible, so a second guide cannot stack on it; show resets
     * it.
     */
    private boolean guideShowing;
    /**
     * Row whose button was tapped last. Every step of the withdraw flow reads and edits this one
     * object, including callbacks that arrive after an ad, a captcha or a verification.
     */
    private UserWalletRuleListBean selectedRule;
    /**
     * True means the next submit is the first (prepay) request. It is cleared when the server
     * answers prepay "1", so the follow-up withdraw(2) moves on instead of repeating; withdraw(1)
     * sets it back to true.
     */
    private boolean firstWithdraw = true;
    /**
     * Created on the first submit and reused; its callback reads the current firstWithdraw.
     */
    private WithdrawPresenter withdrawPresenter;
    /**
     * Written by checkWithdrawable only when Alipay is unbound. It is sent as the last withdraw
     * parameter and chooses the icon and wording of the success dialog.
     */
    private int withdrawType = 2; // 1微信；2支付宝

    /**
     * Created on the first startWechatAuth call.
     */
    private IWXAPI wxApi;
    /**
     * Built once in showCaptcha and passed to every later captcha configuration.
     */
    private CaptchaListener captchaListener;
    /**
     * Created on the first captcha submit or failure report; this fragment is its callback, so
     * replies arrive in onModelResult and onFailure.
     */
    private CaptchaPresenter captchaPresenter;

    /**
     * Attaches an empty arguments bundle; no arguments are read back.
     */
    public static TxTaskDialogFragment newInstance() {
        TxTaskDialogFragment dialog = new TxTaskDialogFragment();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // repeated onCreate from throwing. Registration lasts until dismissWithResult.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentDialog = getDialog();
        activity = getActivity();
        // Window tweaks are applied only when both the dialog and the activity exist: the dialog
        // is anchored at the top, the area behind it is dimmed to 0.7, and the window background
        // is made transparent so the layout's own drawables show.
        if (fragmentDialog != null && activity != null) {
            fragmentDialog.setCanceledOnTouchOutside(true);
            fragmentDialog.setCancelable(true);

            Window window = fragmentDialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.TOP;
            window.setAttributes(layoutParams);
            window.setDimAmount(0.7f);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        rootLayout = (FrameLayout) inflater.inflate(R.layout.dialog_tx_task, container, false);
        initView(rootLayout);

        // Back is consumed and sent through dismissWithResult(1), so the result callback and the
        // unregister run just as they do for the close button. Returning true stops the Dialog
        // from cancelling itself, so onCancel does not also run for back.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismissWithResult(1);
                    return true;
                }
                return false;
            }
        });

        return rootLayout;
    }

    private void initView(View view) {
        // Marks the dialog as shown before any async work begins.
        showing = true;

        // 预加载广告
        BestInterFullRewardAdPresenter.Companion.getInstance(activity).preload();

        ImageView closeIv = view.findViewById(R.id.closeIv);
        goldTv = view.findViewById(R.id.userGoldTv); // 我的金币
        taskRecyclerView = view.findViewById(R.id.taskRecyclerView);

        targetTextTv = view.findViewById(R.id.txTargetTextTv);
        progressBar = view.findViewById(R.id.txTargetPb);
        bottomLayout = view.findViewById(R.id.bottomLay);

        closeIv.setOnClickListener(this);
        taskRecyclerView.setLayoutManager(new XLinearLayoutManager(activity));

        // The token is read once; every bind and withdraw request reuses this copy.
        userToken = UserInfoManager.getInstance().getToken();
        withdrawHelper = new WithdrawHelper(activity, this);
        // The wallet loads asynchronously; refreshContent fills the list and progress bar when it
        // returns.
        loadWallet();

        // The callback returns null to satisfy the Kotlin Unit signature. When it fires, it opens
        // the verification activity.
        YiDunAuthUtil.getInstance().initAuth(activity, () -> {
            openAuthActivity();
            return null;
        });
    }

    /**
     * Looks up the verification activity by class name, so this module needs no compile-time
     * reference to it; any failure is printed and ignored. The position extra lets
     * onUserVerityEvent pick out the events meant for this dialog.
     */
    private void openAuthActivity() {
        // 开始一个新的活动来验证信息
        try {
            Class<?> authClazz = Class.forName("com.garrilix.walk.auth.activity.MessageAuthActivity");
            Intent intent = new Intent(activity, authClazz);
            intent.putExtra("position", "" + LimitSqhbEvent.POSITION);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Central step of the flow, re-entered after each gate clears. deviceType 1 starts a fresh
     * attempt and 2 continues one. Example: a tap calls withdraw(1) and submits with "1"; the
     * server answers prepay "1", which leads to withdraw(2); if jlsp_num is 3, the ad with code
     * 1076 is shown. Its events set jlsp_num to 0 and call withdraw(2) again; the captcha follows
     * if the rule needs one, otherwise the submit is sent with "2".
     */
    private void withdraw(int deviceType) {
        UserWalletRuleListBean selectedRule = this.selectedRule;
        // The checks run on every entry, so a continuation can also stop at a bind tip or a
        // verification flow.
        if (!checkWithdrawable()) {
            return;
        }
        if (deviceType == 1) {
            firstWithdraw = true;
        }

        // The ad appears only on continuation calls. onAdSkipEvent and onContinueEvent both zero
        // jlsp_num before re-entering, so this branch is not taken twice for the same rule.
        if (deviceType == 2 && selectedRule != null && selectedRule.getJlsp_num() > 0) {
            showAdReward(1076);
            return;
        }

        // selectedRule cannot be null here, because checkWithdrawable returns false when it is.
        if (selectedRule.isIs_verify_captcha()) {
            checkCaptchaVerify();
        } else {
            submitWithdraw("" + selectedRule.getWithdraw_id(), "" + deviceType);
        }
    }

    /**
     * Returns true only when the wallet and rule exist, the needed account is bound, the balance
     * covers the rule, no phone check is pending and the account status is not 2. Only the first
     * failing check shows its dialog. Example: a 0.5 rule with Alipay unbound and WeChat bound
     * sets withdrawType 1 and passes on to the balance check. A 0.2 rule with Alipay unbound sets
     * withdrawType 2 and shows tip 9.
     */
    private boolean checkWithdrawable() {
        if (userWallet == null || selectedRule == null) {
            showTip(2);
            return false;
        }

        boolean canWithdraw = true;
        // When Alipay is bound this whole block is skipped and withdrawType keeps its current
        // value, which is 2 at start.
        if (!userWallet.isBind_zfb()) {
            LogUtils.d("提现信息55", "");
            if (selectedRule.getMoney() >= 0.3) {
                withdrawType = 1;
                if (!this.userWallet.isBind_wx()) {
                    showTip(0);
                    canWithdraw = false;
                }
            } else {
                withdrawType = 2;
                showTip(9);
                canWithdraw = false;
            }
        }
        if (!canWithdraw) {
            return false;
        }

        boolean preWithdrawable = true;
        double currentMoney = this.selectedRule.getMoney();
        // Builds a space-separated log line of five check values; it has no effect on the result.
        StringBuilder info = new StringBuilder();
        info.append("");
        info.append(this.selectedRule.getIs_verify_phone());
        info.append("  ");
        info.append((currentMoney > this.userWallet.getMoney()));
        info.append("   ");
        info.append(this.userWallet.isBind_zfb());
        info.append("   ");
        info.append(this.selectedRule.isIs_verify_captcha());
        info.append("   ");
        info.append((this.userWallet.getStatus() == 2));
        String tips = info.toString();
        LogUtils.d("提现信息33", tips);

        // Example: a rule of 1.0 against a wallet balance of 0.8 shows tip 1 and stops.
        if (currentMoney > this.userWallet.getMoney()) {
            showTip(1);//金币不够
            preWithdrawable = false;
        } else if (this.selectedRule.getIs_verify_phone() == 1) {
            LogUtils.d("提现信息22", "");
            checkPhoneVerify();
            preWithdrawable = false;
        } else if (this.userWallet.getStatus() == 2) { // 账号异常
            showTip(5);
            preWithdrawable = false;
        }

        return preWithdrawable;
    }

    // 提现前，验证手机号
    private void checkPhoneVerify() {
        if (isActivityInvalid()) {
            return;
        }

        // When the check is disabled, the method returns with no message, so the withdraw just
        // stops.
        boolean enabled = CheckUtils.isPhoneVerifyEnabled();
        if (!enabled) {
            return;
        }

        // 手机认证
        YiDunAuthUtil.getInstance().getPhoneToken((token, accessCode) -> onYiDunResult(token, accessCode));
    }

    // 两项认证结果都有时继续绑定，否则打开认证页面
    private Unit onYiDunResult(String token, String accessCode) {
        // Both values must be non-empty to attempt the bind; otherwise the flow falls back to the
        // verification activity. Returns null for the Kotlin lambda.
        if (!token.isEmpty() && !accessCode.isEmpty()) {
            verifyAndBindAlipay(token, accessCode);
        } else {
            onVerifyFailed(token, accessCode);
        }
        return null;
    }

    /**
     * On the first pass the captcha is skipped and the prepay request goes out with "1". On a
     * continuation, a captcha_verify_out flag set by an earlier failure report blocks the captcha
     * and shows the server's text instead.
     */
    private void checkCaptchaVerify() {
        UserWalletRuleListBean selectedRule = this.selectedRule;
        if (selectedRule.isIs_verify_captcha()) {
            LogUtils.d("提现信息44", "");
            if (firstWithdraw) {
                submitWithdraw("" + selectedRule.getWithdraw_id(), "1");
            } else if (!userWallet.isCaptcha_verify_out()) {
                // 大额提现：先弹出验证提示
                if (selectedRule.isIs_big()) {
                    showVerifyDialog();
                } else { // 普通提现：直接显示验证码
                    showCaptcha();
                }
            } else {
                ToastUtils.showLongToast(userWallet.getCaptcha_verify_out_text());
            }
        }
    }

    /**
     * The code names the request and comes back in the ad events; onContinueEvent expects type
     * 5000 and code 1076, which match this AdRequest. RewardAdListener wraps the request to
     * receive the ad callbacks.
     */
    private void showAdReward(int code) {
        if (adPresenter == null) {
            adPresenter = BestInterFullRewardAdPresenter.Companion.getInstance(activity);
        }
        AdRequest request = new AdRequest(activity, 5000);
        request.setParams(code, "", "");
        request.setListener(null);
        adPresenter.showAd(activity, request.build(), new RewardAdListener(request));
    }

    /**
     * Shows the wallet's zysm text as HTML when present. The verify button closes this dialog and
     * opens the captcha; the close button abandons the attempt.
     */
    private void showVerifyDialog() {
        CommonDialog dialog = new CommonDialog(activity, true);
        dialog.setCanceledOnTouchOutside(true);
        View dialogView = View.inflate(activity, R.layout.dialog_withdraw_verify, null);
        TextView msgTv = dialogView.findViewById(R.id.tv_msg);
        Button verifyBtn = dialogView.findViewById(R.id.verify_btn);
        ImageView closeIv = dialogView.findViewById(R.id.closeIv);

        if (userWallet != null && !TextUtils.isEmpty(userWallet.getZysm())) {
            msgTv.setText(Html.fromHtml(userWallet.getZysm()));
        }

        verifyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                showCaptcha();
            }
        });
        closeIv.setOnClickListener((v) -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        dialog.setView(dialogView);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @SuppressLint("SetTextI18n")
    private void showWithdrawSuccess(UserWithdrawResultBean resultBean) {
        CommonDialog dialog = new CommonDialog(activity, true);
        dialog.setCanceledOnTouchOutside(true);
        View dialogView = View.inflate(activity, R.layout.dialog_withdraw_cash_task, null);
        TextView titleTv = dialogView.findViewById(R.id.titleTv);
        TextView moneyTv = dialogView.findViewById(R.id.moneyTv);
        ImageView closeBtn = dialogView.findViewById(R.id.close_btn);
        TextView submitBtnTv = dialogView.findViewById(R.id.submitBtnTv);
        TextView targetTv = dialogView.findViewById(R.id.targetTv);
        TextView tipsTv = dialogView.findViewById(R.id.tipsTv);
        TextView desTv = dialogView.findViewById(R.id.desTv);
        ImageView topIv = dialogView.findViewById(R.id.topIv);

        topIv.setImageResource(withdrawType == 1 ? R.mipmap.dialog_icon_wechat_top : R.drawable.icon_alipay);

        desTv.setText("提现记录可到" + (withdrawType == 1 ? "微信" : "支付宝") + "“零钱-零钱记录”中查看");
        titleTv.setText(getString(R.string.app_name) + "提现到账");
        moneyTv.setText("+" + resultBean.getMoney());
        if (!TextUtils.isEmpty(resultBean.getWithdraw_tips())) {
            tipsTv.setText("收到一个新的提现任务");
            targetTv.setText(resultBean.getWithdraw_tips());
        } else {
            tipsTv.setText("提现任务");
            targetTv.setText("已全部完成");
        }

        closeBtn.setOnClickListener(v -> onCloseDialogClick(dialog, v));
        submitBtnTv.setOnClickListener(v -> onWithdrawDismissClick(dialog, v));
        // Stops before showing if the fragment is already detached.
        if (TxTaskDialogFragment.this.isDetached()) {
            return;
        }
        dialog.setView(dialogView);
        dialog.show();
    }

    /**
     * Closes the success dialog and this fragment, reporting 1; onWithdrawDismissClick does the
     * same.
     */
    private void onCloseDialogClick(CommonDialog dialog, View v) {
        dialog.dismiss();
        dismissWithResult(1);
    }

    private void onWithdrawDismissClick(CommonDialog dialog, View v) {
        dialog.dismiss();
        dismissWithResult(1);
    }

    // 绑定微信
    private void bindWechat(WechatBean wechatBean) {
        // Only code 200 counts as bound. Any other reply or failure shows a toast unless the
        // activity is no longer valid.
        new BindWechatPresenter(new WechatBindCallback() {
            @Override
            public void onFail(int code, String msg) {
                if (isActivityInvalid()) {
                    return;
                }
                ToastUtils.showToast("绑定微信失败！");
            }

            @Override
            public void onSuccess(int code, String data) {
                if (isActivityInvalid()) {
                    return;
                }
                if (code == 200) {
                    onWechatBound(wechatBean);
                } else {
                    ToastUtils.showToast("绑定微信失败！");
                }
            }
        }).bind(userToken, wechatBean);
    }

    // 提现失败
    private void showTransferFail(String msg) {
        // Wraps the server's error message in a RuleBean titled "transfer failed" for the fail
        // dialog.
        RuleBean ruleBean = new RuleBean();
        ruleBean.setTitle("转账失败");
        ruleBean.setContent(msg);
        showFailDialog(ruleBean);
    }

    /**
     * Picks the last row with status 2, because later matches overwrite earlier ones. The guide
     * shows only when the user level has reached the rule level, the app config's is_guide
     * contains "3", and the stored id list does not contain this withdraw id. Example: stored
     * "12_40_" with id 40 means no guide.
     */
    private void checkGuide() {
        if (!autoGuide) {
            return;
        }
        final int size = ruleList.size();
        guidePosition = -1;
        UserWalletRuleListBean rule = null;
        for (int i = 0; i < size; i++) {
            rule = ruleList.get(i);
            if (rule.getWithdraw_status() == 2) {
                guidePosition = i;
                guideRule = rule;
            }
        }
        if (guideRule == null) {
            return;
        }
        // 读取上次引导，再次引导时需要满足等级
        if (guideRule.getUser_level() >= guideRule.getLevel()) {
            String guide = SpHelper.getString("KEY_ANSWER_GUIDE_5", "");
            String guideStatus = AdConfig.appConfig.getIs_guide();

            if (!TextUtils.isEmpty(guideStatus) && guideStatus.contains("3") && !guide.contains("" + guideRule.getWithdraw_id())) {
                scrollToGuidePosition();
            }
        }
    }

    private void scrollToGuidePosition() {
        final int size = ruleList.size();
        // Returns when no row qualified (-1) or the index is past the current list.
        if (guidePosition < 0 || guidePosition >= size) {
            return;
        }
        if (taskRecyclerView != null) {
            taskRecyclerView.scrollToPosition(guidePosition);
        }

        // Flags exactly one row and refreshes only that row; its rebind posts showGuideOnce.
        for (int i = 0; i < size; i++) {
            UserWalletRuleListBean rule = ruleList.get(i);
            rule.setShowGuide(guidePosition == i);
        }

        if (taskAdapter != null) {
            taskAdapter.notifyItemChanged(guidePosition);
        }
    }

    // 刷新提现任务列表
    private void setupTaskList() {
        // A missing or empty list leaves any earlier adapter in place.
        if (ruleList == null || ruleList.isEmpty()) {
            return;
        }
        // A new adapter is built on each refresh, bound to the list object from the latest wallet.
        taskAdapter = new CommonRecyclerAdapter<UserWalletRuleListBean>(activity, R.layout.item_tx_task, ruleList) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, UserWalletRuleListBean item, int position) {
                View itemView = helper.getView(R.id.itemView);
                TextView targetTextTv = (TextView) helper.getView(R.id.taskTargetTextTv);
                TextProgressBar targetPb = (TextProgressBar) helper.getView(R.id.taskTargetPb);
                TextView targetTipsTv = (TextView) helper.getView(R.id.taskTargetTipsTv);
                StrokeTextView txTargetTv = (StrokeTextView) helper.getView(R.id.txTargetTv);

                // Example: level 20 with user_level 25 gives a full bar of 20/20.
                targetPb.setMax(item.getLevel());
                targetPb.setProgress(Math.min(item.getUser_level(), item.getLevel()));
                targetTextTv.setText(item.getDescribe());
                // The button is disabled for withdrawn (3) and transferring (5) rows.
                txTargetTv.setEnabled(item.getWithdraw_status() != 3 && item.getWithdraw_status() != 5);
                if (item.getWithdraw_status() == 4) {
                    targetTipsTv.setText("提现失败");
                } else {
                    String moneyText = item.getMoney_text();
                    targetTipsTv.setText(TextUtils.isEmpty(moneyText) ? "???元" : moneyText);
                }

                // Button colour, label and background follow the status: 1 pending, 2 withdraw
                // now, 3 withdrawn, 4 view reason, 5 transferring.
                if (item.getWithdraw_status() == 1) {
                    txTargetTv.setStrokeColor(Color.parseColor("#36A231"));
                    txTargetTv.setText("待提现");
                    txTargetTv.setBackgroundResource(R.mipmap.icon_wallet_btn_green);
                } else if (item.getWithdraw_status() == 2) {
                    txTargetTv.setStrokeColor(Color.parseColor("#CD660A"));
                    txTargetTv.setText("立即提现");
                    txTargetTv.setBackgroundResource(R.mipmap.icon_wallet_btn_yellow);
                } else if (item.getWithdraw_status() == 3) {
                    txTargetTv.setStrokeColor(Color.parseColor("#A2A2A2"));
                    txTargetTv.setText("已提现");
                    txTargetTv.setBackgroundResource(R.mipmap.icon_wallet_btn_gray);
                } else if (item.getWithdraw_status() == 4) {
                    txTargetTv.setStrokeColor(Color.parseColor("#C01B21"));
                    txTargetTv.setText("查看原因");
                    txTargetTv.setBackgroundResource(R.mipmap.icon_wallet_btn_red);
                } else if (item.getWithdraw_status() == 5) {
                    txTargetTv.setStrokeColor(Color.parseColor("#A2A2A2"));
                    txTargetTv.setText("正在转账");
                    txTargetTv.setBackgroundResource(R.mipmap.icon_wallet_btn_gray);
                }

                // The bound row is stored in the tag, so the click reads the item itself rather
                // than a captured position.
                txTargetTv.setTag(R.id.tagId, item);
                txTargetTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserWalletRuleListBean rule = (UserWalletRuleListBean) v.getTag(R.id.tagId);
                        selectedRule = rule;
                        // Status 2 starts a withdraw, 4 shows the failure reason and 1 shows tip
                        // 3; the other statuses do nothing on click.
                        if (rule.getWithdraw_status() == 2) {
                            withdraw(1);
                        } else if (rule.getWithdraw_status() == 4) { // 审核失败
                            showTransferFail(rule.getWithdraw_error_msg());
                        } else if (rule.getWithdraw_status() == 1) {
                            showTip(3);
                        }
                    }
                });

                // 显示引导
                itemView.post(() -> showGuideOnce(item, itemView));
            }

            // Clears the flag first, so a later rebind of the same row does not show the guide
            // again.
            private void showGuideOnce(UserWalletRuleListBean rule, View itemView) {
                if (rule.isShowGuide()) {
                    rule.setShowGuide(false);
                    showGuideView(itemView);
                }
            }
        };
        taskRecyclerView.setAdapter(taskAdapter);

        checkGuide();
    }

    @SuppressLint("ResourceType")
    private void showGuideView(View anchor) {
        LogUtils.d(tag, "showGuideView");
        if (anchor == null || isActivityInvalid() || guideShowing) {
            return;
        }

        // 显示引导
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(anchor);
        builder.setHighTargetCorner(20);
        builder.setHighTargetPadding(10);
        builder.setExitAnimationId(R.anim.anim_fade_out);
        builder.setAlpha(0);
        builder.setAutoDismiss(true);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
                guideShowing = true;
            }

            @Override
            public void onDismiss() {
                // Appends the id and "_" to the stored list so checkGuide will not guide this rule
                // again.
                guideShowing = false;
                SpHelper.put("KEY_ANSWER_GUIDE_5",
                        SpHelper.getString("KEY_ANSWER_GUIDE_5", "") + guideRule.getWithdraw_id() + "_");
            }
        });
        builder.addComponent(new GuideComponent());
        builder.createGuide().show(activity, rootLayout);
    }

    /**
     * The presenter is built once and reused by reloads after binding or verification. A failed
     * load closes the dialog with result 1, whether or not the toast could be shown.
     */
    private void loadWallet() {
        if (walletLoader == null) {
            walletLoader = new WalletPresenter(new ResponseCallback<UserWalletBean>() {
                @Override
                public void onFailure(String msg, int code) {
                    if (!isActivityInvalid()) {
                        ToastUtils.showToast(msg);
                    }
                    dismissWithResult(1);
                }

                @Override
                public void onModelResult(UserWalletBean data, int code) {
                    userWallet = data;
                    refreshContent();
                }
            });
        }
        walletLoader.load();
    }

    /**
     * The loading flag is set before any check, so the early returns below leave it on until
     * dismissWithResult clears it. Without a rule or a captcha id, nothing is shown.
     */
    private void showCaptcha() {
        // 标识正在显示网易验证码
        App.setLoading(true);

        if (captchaListener == null) {
            captchaListener = new CaptchaListener() {
                @Override
                public void onReady() {
                    LogUtils.d(tag, "YiDunVerify onReady");
                }

                @Override
                public void onValidate(String result, String validate, String msg) {
                    LogUtils.d(tag, "YiDunVerify result = " + result + " validate = " + validate + " msg = " + msg);
                    // A non-empty validate token is checked by the server; an empty one is
                    // reported as a failure, and the reply can set captcha_verify_out.
                    if (!TextUtils.isEmpty(validate)) {
                        LogUtils.d(tag, "YiDunVerify 验证成功 ");
                        if (selectedRule != null) {
                            submitCaptchaResult(validate, selectedRule.getCaptcha_id());
                        }
                    } else {
                        LogUtils.d(tag, "YiDunVerify 验证失败 ");
                        onCaptchaFailed();
                    }
                }

                @Override
                public void onClose(Captcha.CloseType type) {
                    if (type == Captcha.CloseType.USER_CLOSE) {
                        LogUtils.d(tag, "YiDunVerify onClose 用户关闭验证码 ");
                    } else if (type == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        LogUtils.d(tag, "YiDunVerify onClose 校验通过，流程自动关闭 ");
                    } else if (type == Captcha.CloseType.TIP_CLOSE) {
                        LogUtils.d(tag, "YiDunVerify onClose loading关闭");
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    LogUtils.d(tag, "YiDunVerify code = " + code + " msg = " + msg);
                }
            };
        }

        if (selectedRule == null) {
            return;
        }

        String captchaId = selectedRule.getCaptcha_id();
        if (TextUtils.isEmpty(captchaId)) {
            return;
        }

        // The rule's verify_mode string is compared with the enum's toString; any other value
        // selects the no-sense mode. The timeout is 10000 ms.
        boolean isModeCaptcha = CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString().equals(selectedRule.getVerify_mode());
        LogUtils.d(tag, "YiDunVerify captchaId = " + captchaId + " isModeCaptcha = " + isModeCaptcha);
        CaptchaConfiguration configuration = new CaptchaConfiguration.Builder()
                .captchaId(captchaId)
                .mode(
                        isModeCaptcha ? CaptchaConfiguration.ModeType.MODE_CAPTCHA : CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                .listener(captchaListener)
                .timeout(10000L)
                .build(activity);

        Captcha.getInstance().init(configuration).validate();
    }

    /**
     * The server's verdict arrives in onModelResult as a YiDunVerifyBean.
     */
    private void submitCaptchaResult(String captchaValidate, String captchaId) {
        if (captchaPresenter == null) {
            captchaPresenter = new CaptchaPresenter(this);
        }
        captchaPresenter.validate(captchaValidate, captchaId);
    }

    /**
     * Example: cashMoney 10.0 and distanceGk 3.5 give max 10 and progress (int) 6.5 = 6. Without a
     * bottom rule the whole bar is hidden.
     */
    private void updateWithdrawProgress() {
        UserWalletBean.BottomRuleBean bottomRule = userWallet.getWithdraw_rule();
        if (bottomRule != null) {
            bottomLayout.setVisibility(View.VISIBLE);
            targetTextTv.setText(bottomRule.getMsg());
            progressBar.setMax((int) bottomRule.getCashMoney());
            progressBar.setProgress((int) (bottomRule.getCashMoney() - bottomRule.getDistanceGk()));
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when the activity is not valid. When the wallet or its level_withdraw is
     * missing, the screen is left unchanged.
     */
    private void refreshContent() {
        if (isActivityInvalid()) {
            return;
        }

        if (userWallet != null && userWallet.getLevel_withdraw() != null) {
            goldTv.setText(getString(R.string.money, MoneyFormatUtil.formatMoney(String.valueOf(userWallet.getMoney()))));

            ruleList = userWallet.getLevel_withdraw().getRule_list();

            setupTaskList();
            updateWithdrawProgress();
        }
    }

    private void initWxApi() {
        // The same app id string is given to createWXAPI and registerApp, with signature checking
        // off.
        wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.txTargetTv) { // 立即提现/查看原因
            UserWalletRuleListBean rule = (UserWalletRuleListBean) v.getTag(R.id.tagId);
            selectedRule = rule;
            if (rule != null) {
                withdraw(1);
            }
        } else if (id == R.id.closeIv) {
            dismissWithResult(1);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        guideShowing = false;

        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            showAllowingStateLoss(manager, tag);
        }
    }

    public void showWithAutoGuide(FragmentManager manager, String tag, boolean isAutoGuide) {
        // autoGuide must be set before show, because initView leads through loadWallet and
        // refreshContent to checkGuide, which reads it.
        autoGuide = isAutoGuide;
        show(manager, tag);
    }

    @Override
    public void onFailure(String msg, int code) {
        if (isActivityInvalid()) {
            return;
        }
        ToastUtils.showToast(msg);
    }

    @Override
    public void onModelResult(Object data, int code) {
        // Both captcha replies arrive here and are told apart by type: a verdict bean restarts the
        // withdraw or reports failure, and an error-report bean updates the captcha lock.
        if (data instanceof YiDunVerifyBean) {
            LogUtils.i("YiDunVerify Model", " success ");
            if (((YiDunVerifyBean) data).isResult()) {
                onCaptchaSuccess();
            } else {
                onFailure("验证失败，请重新验证!", 101);
            }
        }
        if (data instanceof YiDunVerifyErrorBean) {
            LogUtils.i("YiDunVerify Model", "reportYiDunVerifyErrorSuccess ");
            onVerifyErrorReported((YiDunVerifyErrorBean) data);
        }
    }

    /**
     * Tip dialog keyed by type: 0 bind WeChat, 9 bind Alipay, 1 low balance, 3 finish the task
     * first, 4 forced exit, 5 account abnormal, 6 daily limit, 8 submitted; any other type, such
     * as 2, shows a generic failure.
     */
    public void showWithdrawDialog(final int type, final String msg) {
        CommonDialog dialog = new CommonDialog(activity, true);
        // 用于风控
        if (type == 4) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        } else {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }

        View dialogView = View.inflate(activity, R.layout.dialog_withdraw_task, null);
        TextView titleTv = dialogView.findViewById(R.id.titleTv);
        TextView contentTv = dialogView.findViewById(R.id.contentTv);
        ImageView closeBtn = dialogView.findViewById(R.id.close_btn);
        TextView submitBtnTv = dialogView.findViewById(R.id.submitBtnTv);

        if (type == 1) { // 余额不足
            submitBtnTv.setText("做任务");
            contentTv.setText("账户余额不足");
        } else if (type == 0) { // 未绑定
            submitBtnTv.setText("立即绑定");
            contentTv.setText("红包直接提现至微信账户\n请先绑定微信");
        } else if (type == 9) {
            submitBtnTv.setText("立即绑定");
            contentTv.setText("红包直接提现至支付宝账户\n请先绑定支付宝");
        } else if (type == 3) {
            submitBtnTv.setText("做任务");
            contentTv.setText("请先完成任务");
        } else if (type == 4) { // 风控，强制退出App
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText("温馨提示");
            submitBtnTv.setText("退出App");

            contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            if (TextUtils.isEmpty(msg)) {
                contentTv.setText("系统检测账号状态异常");
            } else {
                contentTv.setText(msg);
            }
        } else if (type == 5) { // 风控
            submitBtnTv.setText("知道了");
            contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            contentTv.setText("系统检测账号状态异常，提现失败！\n如有疑问请联系软件下方客服QQ反馈。");
        } else if (type == 6) {
            submitBtnTv.setText("好的");
            contentTv.setText("今日提现次数超过限制！请明日再来");
        } else if (type == 8) {// 申请提交成功
            submitBtnTv.setText("知道了");
            contentTv.setText("提款申请提交成功\n请稍后查看你的微信余额");
        } else {
            submitBtnTv.setText("知道了");
            contentTv.setText("提交失败，请稍后再试\n如有疑问，可联系客服");
        }
        submitBtnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types 0, 1, 4, 8 and 9 act before the dialog closes; the other types only close
                // it.
                if (type == 0) { // 未绑定微信
                    startWechatAuth();
                } else if (type == 1) {
                    // 余额不足
                    dismissWithResult(1);
                } else if (type == 4) { // 风控
                    AppExitHelper.getInstance().exitApp();
                } else if (type == 8) {
                    dismissWithResult(1);
                } else if (type == 9) {
                    // 绑定支付宝
                    withdrawHelper.bindAlipay();
                }
                dialog.dismiss();
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setView(dialogView);
        dialog.show();
    }

    /**
     * Requests the snsapi_userinfo scope with a state that carries POSITION. The result comes back
     * as a BindWXEvent handled by onBindWxEvent.
     */
    public void startWechatAuth() {
        final String scope = "snsapi_userinfo";
        final String state = "wechat_sdk_bind_" + LimitSqhbEvent.POSITION;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = scope;
        req.state = state;
        if (wxApi == null) {
            initWxApi();
        }
        wxApi.sendReq(req);

        // Marks the app as busy; dismissWithResult clears the flag.
        App.setLoading(true);
    }

    /**
     * Shorthand with an empty message; for type 4 this falls back to the default text.
     */
    public void showTip(int from) {
        showWithdrawDialog(from, "");
    }

    /**
     * Guards callbacks that can arrive after the dialog is closed or the activity is gone.
     */
    protected boolean isActivityInvalid() {
        return activity == null
                || activity.isDestroyed()
                || activity.isFinishing()
                || !isAdded()
                || isDetached();
    }

    @Override
    public void onBindAlipaySuccess() {
        if (isActivityInvalid()) {
            return;
        }
        // 绑定成功
        if (userWallet != null) {
            userWallet.setBind_zfb(true);
            withdraw(1);
        } else {
            loadWallet();

            // 提示绑定成功
            ToastUtils.showSuccessToast("绑定支付宝成功！");
        }
    }

    /**
     * Mirrors onBindAlipaySuccess for WeChat: set the flag and retry, or reload and show a toast.
     */
    public void onWechatBound(WechatBean wechatBean) {
        if (isActivityInvalid()) {
            return;
        }
        // 绑定成功
        if (userWallet != null) {
            userWallet.setBind_wx(true);
            withdraw(1);
        } else {
            loadWallet();

            // 提示绑定成功
            ToastUtils.showSuccessToast("绑定微信成功！");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindWxEvent(BindWXEvent event) {
        if (isActivityInvalid()) {
            return;
        }
        if (event != null && !TextUtils.isEmpty(event.getCode()) && TextUtils.equals(event.getPosition(), "" + LimitSqhbEvent.POSITION)) {
            // 根据code获取微信信息
            fetchWechatInfo(event.getCode());
        }
    }

    public void fetchWechatInfo(String code) {
        // A failed fetch is ignored without a message.
        new WechatInfoPresenter(new WechatInfoCallback() {
            @Override
            public void onWechatBindFailed(String msg) {
            }

            @Override
            public void onWechatBindSuccess(WechatBean wechatInfo) {
                if (isActivityInvalid()) {
                    return;
                }
                // 绑定微信
                bindWechat(wechatInfo);
            }
        }).fetch(code);
    }

    public void showFailDialog(RuleBean ruleBean) {
        // Does nothing when the check is disabled. The listener is replaced on every call, and its
        // dismiss retries withdraw(1) with whatever selectedRule is at that time.
        boolean enabled = CheckUtils.isFailDialogEnabled();
        if (!enabled) {
            return;
        }
        if (failDialog == null) {
            failDialog = TxFailDialogFragment.newInstance();
        }
        if (!failDialog.isShowing()) {
            failDialog.showWithRule(getChildFragmentManager(), TxTaskDialogFragment.class.getSimpleName(), ruleBean);
        }
        failDialog.setDismissListener(new FailDialogDismissListener() {
            @Override
            public void onDismiss() {
                withdraw(1);
            }
        });
    }

    /**
     * 手机认证完成
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserVerityEvent(UserVerityEvent event) {
        if (isActivityInvalid()) {
            return;
        }
        if (event != null && TextUtils.equals(event.getPosition(), "" + LimitSqhbEvent.POSITION)) {
            onPhoneVerified();
        }
    }

    /**
     * The arguments are not read; any failure falls back to the verification activity.
     */
    public void onVerifyFailed(String businessCode, String businessMessage) {
        if (isActivityInvalid()) {
            return;
        }
        openAuthActivity();
    }

    /**
     * Clears is_verify_phone locally so the next checkWithdrawable passes that check. Without a
     * selected rule, the wallet is reloaded instead.
     */
    public void onPhoneVerified() {
        if (isActivityInvalid()) {
            return;
        }
        if (selectedRule != null) {
            selectedRule.setIs_verify_phone(0);
            withdraw(1);
        } else {
            loadWallet();
            ToastUtils.showLongToast("恭喜认证成功，请继续提现！");
        }
    }

    public void verifyAndBindAlipay(String authInfo, String verifyId) {
        if (isActivityInvalid()) {
            return;
        }
        bindAlipayAccount(authInfo, verifyId);
    }

    /**
     * Only the PHONE_VERIFIED code moves the flow on; other result codes are ignored. On failure,
     * auth is initialised again with a callback that opens the verification activity, and the
     * error is shown as a toast.
     */
    public void bindAlipayAccount(String authInfo, String verifyId) {

        new BindAlipayPresenter(new ResponseCallback() {
            @Override
            public void onModelResult(Object data, int code) {
                if (isActivityInvalid()) {
                    return;
                }
                if (code == BindAlipayPresenter.PHONE_VERIFIED) {
                    onPhoneVerified();
                }
            }

            // Returns null for the Kotlin lambda.
            private Unit onReauthFailed() {
                onVerifyFailed("", "");
                return null;
            }

            @Override
            public void onFailure(String errorMessage, int code) {
                if (isActivityInvalid()) {
                    return;
                }

                YiDunAuthUtil.getInstance().initAuth(activity, () -> onReauthFailed());

                ToastUtils.showToast(errorMessage);
            }
        }).bind(userToken, authInfo, verifyId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdSkipEvent(AdSkipEvent event) {
        if (isActivityInvalid()) {
            return;
        }
        if (event != null && event.getCode() == 1076) {
            selectedRule.setJlsp_num(0);
            withdraw(2);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContinueEvent(TaskContinueEvent event) {
        if (isActivityInvalid()) {
            return;
        }
        if (event != null && event.getType() == 5000) {
            if (event.getCode() == 1076) {
                selectedRule.setJlsp_num(0);
                withdraw(2);
            }
        }
    }

    public void onWithdrawSuccess(UserWithdrawResultBean resultBean) {
        if (selectedRule != null && taskAdapter != null) {
            // Marks the row as transferring (status 5), which disables its button, and redraws the
            // whole list.
            selectedRule.setWithdraw_status(5);
            taskAdapter.notifyDataSetChanged();
        }
        // Only contact_tips 1 closes this dialog and shows the success dialog; otherwise tip 8 says
        // the request was submitted. The success dialog is built on the activity, so it outlives
        // this fragment. The success event is posted either way.
        if (resultBean.getContact_tips() == 1) {
            dismissWithResult(0);
            showWithdrawSuccess(resultBean);
        } else {
            showTip(8);
        }

        EventBus.getDefault().post(new withDrawSuccessEvent());
    }

    /**
     * deviceType and withdrawType travel as strings. A prepay "1" reply on the first pass leads to
     * withdraw(2); a prepay "1" reply when firstWithdraw is already false does nothing. Otherwise
     * risk 2 opens the forced-exit dialog with the server's tips, and any other reply counts as
     * success.
     */
    public void submitWithdraw(String withdrawId, String deviceType) {
        if (withdrawPresenter == null) {
            withdrawPresenter = new WithdrawPresenter(new ResponseCallback<UserWithdrawResultBean>() {
                @Override
                public void onFailure(String s, int code) {
                    // Error code 11007 opens the non-dismissable type 4 dialog with the server
                    // message.
                    if (code == 11007) { // 风控
                        showWithdrawDialog(4, s);
                    } else {
                        if (isActivityInvalid()) {
                            return;
                        }
                        ToastUtils.showToast(s);
                    }
                }

                @Override
                public void onModelResult(UserWithdrawResultBean data, int code) {
                    if (isActivityInvalid()) {
                        return;
                    }
                    String prepayStatus = data.getPrepay();
                    if ("1".equals(prepayStatus)) {
                        // 预提现通过后再走一次提现
                        if (firstWithdraw) {
                            firstWithdraw = false;
                            withdraw(2);
                        }
                    } else {
                        int risk = data.getRisk();
                        if (risk == 2) {
                            showWithdrawDialog(4, data.getRisk_tips());
                        } else {
                            onWithdrawSuccess(data);
                        }
                    }
                }
            });
        }
        withdrawPresenter.withdraw(userToken, withdrawId, deviceType, "" + withdrawType);
    }

    /**
     * Clears the captcha flag on the rule so checkCaptchaVerify does not run again, then restarts
     * with withdraw(1). That call sets firstWithdraw back to true, so the next submit is sent with
     * "1".
     */
    public void onCaptchaSuccess() {
        LogUtils.d(tag, "YiDunVerify Success 服务端校验通过 ");
        if (isActivityInvalid()) {
            return;
        }

        UserWalletRuleListBean item = selectedRule;
        if (item != null) {
            item.setIs_verify_captcha(false);
        }
        withdraw(1);
    }

    /**
     * The server's reply arrives in onModelResult as a YiDunVerifyErrorBean.
     */
    private void onCaptchaFailed() {
        if (captchaPresenter == null) {
            captchaPresenter = new CaptchaPresenter(this);
        }
        captchaPresenter.verifyFailed();
    }

    /**
     * Stores the server's captcha lock on the wallet. When it is set, the captcha SDK instance is
     * destroyed, and later attempts show the stored text instead of a captcha.
     */
    public void onVerifyErrorReported(YiDunVerifyErrorBean bean) {
        LogUtils.d(tag, "YiDunVerify reportYiDunVerifyErrorSuccess");
        if (isActivityInvalid()) {
            return;
        }
        if (bean != null && userWallet != null) {
            boolean isCaptchaVerifyOut = Boolean.TRUE.equals(bean.getCaptcha_verify_out());
            userWallet.setCaptcha_verify_out(isCaptchaVerifyOut);
            if (isCaptchaVerifyOut) {
                try {
                    Captcha.getInstance().destroy();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(bean.getCaptcha_verify_out_text())) {
                String tips = bean.getCaptcha_verify_out_text();
                userWallet.setCaptcha_verify_out_text(tips);
                ToastUtils.showLongToast(tips);
            }
            LogUtils.d(tag, "YiDunVerify isCaptchaVerifyOut = " + isCaptchaVerifyOut + " tips = " + bean.getCaptcha_verify_out_text());
        }
    }

    @Override
    public void onBindAlipayFailed(String error) {
        if (isActivityInvalid()) {
            return;
        }
        ToastUtils.showToast("绑定支付宝失败！");
    }

    /**
     * 通过反射设置显示状态后以 commitAllowingStateLoss 方式添加
     */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        try {
            Field dismissedField = DialogFragment.class.getDeclaredField("mDismissed");
            dismissedField.setAccessible(true);
            dismissedField.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        try {
            Field shownByMeField = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMeField.setAccessible(true);
            shownByMeField.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Reports result 1 through the same path as the close button.
        super.onCancel(dialog);
        // A tap outside closes the dialog as the close button does.
        dismissWithResult(1);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        showing = false;
    }

    /**
     * from is 0 when the success dialog follows and 1 for every other close. The loading flag is
     * cleared, the callback informed and EventBus unregistered before dismissing, so no events
     * arrive while the dialog closes. An error from the dismiss is printed.
     */
    public void dismissWithResult(int from) {
        App.setLoading(false);

        showing = false;
        if (resultCallback != null) {
            resultCallback.onResult(from);
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the flag kept by initView, onDismiss and dismissWithResult.
     */
    public boolean isShowingDialog() {
        return showing;
    }

    /**
     * Receives the code passed to dismissWithResult; with no callback set, nothing is reported.
     */
    public void setResultCallback(AddLifeListener callback) {
        resultCallback = callback;
    }
}
