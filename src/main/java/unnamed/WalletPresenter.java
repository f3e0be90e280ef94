/*
 * Drives a withdraw as a chain that re-enters withdraw() after each asynchronous step. A bind
 * success sets the wallet's flag locally, and a passed phone check clears the rule's flag, so
 * withdraw() checks again from the top and gets one step further until submit runs. selectedRule
 * and wallet are the state this chain shares. Round one's answer leads to the captcha or straight
 * to round two, and round two's success clears the selection and reloads. rootView also marks the
 * page as live: destroy nulls it, and the answer handlers return early while it is null.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.answer.R;
import com.garrilix.answer.widget.TextProgressBar;
import com.garrilix.common.auth.yidun.YiDunAuthUtil;
import com.garrilix.common.bean.YiDunVerifyBean;
import com.garrilix.common.bean.ccy.RuleBean;
import com.garrilix.common.bean.tx.UserWalletBean;
import com.garrilix.common.bean.tx.UserWalletRuleListBean;
import com.garrilix.common.bean.tx.UserWithdrawResultBean;
import com.garrilix.common.bean.tx.WechatBean;
import com.garrilix.common.event.LimitSqhbEvent;
import com.garrilix.common.network.ApiClient;
import com.garrilix.common.utils.MoneyFormatUtil;
import com.garrilix.common.utils.ToastUtils;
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

import java.util.List;

/**
 * The quiz wallet (balance, bound accounts, level-withdraw rules). With a callback, load() fetches it
 * for the withdraw-task sheet. With an activity and a navigator, it is the old wallet page: createView
 * shows the balance and the rules, and a withdrawable rule's button withdraws it (binding Alipay or
 * WeChat first, checking the phone by YiDun or by SMS, with the rule's captcha), in two rounds. The
 * host passes on the WeChat code (bindWx) and the SMS check (verify, code 211), and retry reloads.
 */
public class WalletPresenter implements DialogEventListener {
    /**
     * Where load() sends its answer: the caller's callback in callback mode, or the page's own
     * callback that draws the wallet.
     */
    private final ResponseCallback<UserWalletBean> callback;
    private final FragmentActivity activity;
    private final WalletNavigator navigator;
    private View rootView;
    private TextView moneyTv;
    private RecyclerView rulesRv;
    /**
     * The last wallet loaded. Between reloads its bind flags and captcha-limit flag are also
     * written here locally.
     */
    private UserWalletBean wallet;
    /**
     * The rule being withdrawn, kept across the asynchronous bind and check steps; it is cleared
     * after round two succeeds.
     */
    private UserWalletRuleListBean selectedRule;

    /**
     * Callback mode has no activity or navigator; load() hands the wallet straight to the caller.
     */
    public WalletPresenter(ResponseCallback<UserWalletBean> callback) {
        this.callback = callback;
        this.activity = null;
        this.navigator = null;
    }

    public WalletPresenter(FragmentActivity activity, WalletNavigator navigator) {
        this.activity = activity;
        this.navigator = navigator;
        // Page mode sends answers into showWallet and failures into a toast.
        this.callback = new ResponseCallback<UserWalletBean>() {
            @Override
            public void onModelResult(UserWalletBean data, int code) {
                showWallet(data);
            }

            @Override
            public void onFailure(String msg, int code) {
                ToastUtils.showToast(msg);
            }
        };
    }

    public void load() {
        // Used in both modes; the status is passed on as the code, and a null failure message
        // becomes an empty string.
        ApiClient.INSTANCE.getApi(this).userWallet(new QdRequestHelper.RequestCallback<UserWalletBean>() {
            @Override
            public void onSuccess(UserWalletBean data, int status, String msg) {
                callback.onModelResult(data, status);
            }

            @Override
            public void onFailed(boolean isBizError, int code, String msg) {
                callback.onFailure(msg == null ? "" : msg, code);
            }
        });
    }

    /** Nothing of the page is kept across a re-creation: resume loads it anew. */
    public void init(Bundle savedInstanceState) {
    }

    public View createView() {
        // The view is inflated without a parent, so the root's layout params from the file are
        // dropped; the next line sets match_parent instead.
        rootView = LayoutInflater.from(activity).inflate(R.layout.view_wallet_page, null);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        moneyTv = rootView.findViewById(R.id.walletMoneyTv);
        rulesRv = rootView.findViewById(R.id.walletRulesRv);
        rulesRv.setLayoutManager(new XLinearLayoutManager(activity));
        // The rules text comes from the last wallet loaded, so before any load a tap does nothing.
        rootView.findViewById(R.id.walletRulesTv).setOnClickListener(v -> {
            if (wallet != null) {
                navigator.showRulesDialog(wallet.getZysm());
            }
        });
        // The YiDun phone check is set up here, before any withdraw can ask it for a token.
        YiDunAuthUtil.getInstance().initAuth(activity, () -> null);
        return rootView;
    }

    public void resume() {
        // This loads only after createView; in callback mode rootView stays null, so resume never
        // loads.
        if (rootView != null) {
            load();
        }
    }

    public void destroy() {
        // Late answers see null and leave the views alone; wallet and selectedRule are kept.
        rootView = null;
    }

    public void retry() {
        load();
    }

    /** The WeChat auth code of the bind this page started. */
    public void bindWx(String code) {
        // Two calls: the code is exchanged for the WeChat account, then that account is bound to
        // the signed-in user.
        new WechatInfoPresenter(new WechatInfoCallback() {
            @Override
            public void onWechatBindSuccess(WechatBean entity) {
                new BindWechatPresenter(new WechatBindCallback() {
                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.showToast("绑定微信失败！");
                    }

                    @Override
                    public void onSuccess(int code, String data) {
                        // The flag is set locally instead of reloading, and withdraw() checks
                        // again from the top, now past the bind step. With no wallet the bind has
                        // still happened, but nothing goes on.
                        if (wallet != null) {
                            wallet.setBind_wx(true);
                            withdraw();
                        }
                    }
                }).bind(UserInfoManager.getInstance().getToken(), entity);
            }

            @Override
            public void onWechatBindFailed(String msg) {
                ToastUtils.showToast(msg);
            }
        }).fetch(code);
    }

    /** The phone check's outcome: code 211 (BindAlipayPresenter.PHONE_VERIFIED) goes on withdrawing. */
    public void verify(Object data, int code) {
        // Other codes are ignored. Clearing the rule's flag lets withdraw() pass the phone step
        // instead of asking again; data is not read.
        if (code == BindAlipayPresenter.PHONE_VERIFIED && selectedRule != null) {
            selectedRule.setIs_verify_phone(0);
            withdraw();
        }
    }

    @Override
    public void onBindAlipaySuccess() {
        // This is the same re-entry as the WeChat bind: the local flag lets the next withdraw()
        // pass the bind step.
        if (wallet != null) {
            wallet.setBind_zfb(true);
            withdraw();
        }
    }

    @Override
    public void onBindAlipayFailed(String message) {
        ToastUtils.showToast("绑定支付宝失败！");
    }

    private void showWallet(UserWalletBean data) {
        wallet = data;
        // The wallet is stored even without views, so a later withdraw still has it; only the
        // drawing needs rootView.
        if (rootView == null || data == null) {
            return;
        }
        moneyTv.setText(MoneyFormatUtil.formatMoney(String.valueOf(data.getMoney())));
        // A wallet without level_withdraw gives the adapter a null list.
        List<UserWalletRuleListBean> rules = data.getLevel_withdraw() == null ? null : data.getLevel_withdraw().getRule_list();
        rulesRv.setAdapter(new CommonRecyclerAdapter<UserWalletRuleListBean>(activity, R.layout.item_tx_task, rules) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, UserWalletRuleListBean item, int position) {
                ((TextView) helper.getView(R.id.taskTargetTextTv)).setText(item.getDescribe());
                TextProgressBar progress = (TextProgressBar) helper.getView(R.id.taskTargetPb);
                // For example, level 10 with user_level 12 draws a full bar, 10 of 10, and
                // user_level 4 draws 4 of 10.
                progress.setMax(item.getLevel());
                progress.setProgress(Math.min(item.getUser_level(), item.getLevel()));
                ((TextView) helper.getView(R.id.taskTargetTipsTv)).setText(item.getMoney_text());
                StrokeTextView button = (StrokeTextView) helper.getView(R.id.txTargetTv);
                // Status 2 reads as withdraw-now and 1 as pending; every other value reads as
                // withdrawn, including 4, whose click shows its failure reason.
                button.setText(item.getWithdraw_status() == 2 ? "立即提现" : item.getWithdraw_status() == 1 ? "待提现" : "已提现");
                // Only status 2 gets the highlighted stroke and yellow background; all other
                // statuses share the gray ones.
                button.setStrokeColor(Color.parseColor(item.getWithdraw_status() == 2 ? "#CD660A" : "#A2A2A2"));
                button.setBackgroundResource(item.getWithdraw_status() == 2 ? R.mipmap.icon_wallet_btn_yellow : R.mipmap.icon_wallet_btn_gray);
                button.setOnClickListener(v -> onRuleClick(item));
            }
        });
    }

    private void onRuleClick(UserWalletRuleListBean rule) {
        // Only status 2 starts a withdraw. Status 4 shows a transfer-failed dialog with the rule's
        // error text, 1 asks the user to finish the level tasks first, and any other status does
        // nothing.
        if (rule.getWithdraw_status() == 2) {
            selectedRule = rule;
            withdraw();
        } else if (rule.getWithdraw_status() == 4) {
            RuleBean reason = new RuleBean();
            reason.setTitle("转账失败");
            reason.setContent(rule.getWithdraw_error_msg());
            navigator.showFailDialog(reason);
        } else if (rule.getWithdraw_status() == 1) {
            ToastUtils.showToast("请先完成闯关任务");
        }
    }

    /** The selected rule's next step: an account to bind, the phone check, or the first round. */
    private void withdraw() {
        // Any missing piece ends the chain without a message; re-entries from bind or check
        // callbacks after destroy stop here.
        if (wallet == null || selectedRule == null || rootView == null) {
            return;
        }
        // For example, a 0.5 rule against a 0.3 balance stops with an insufficient-balance toast,
        // before any bind or check.
        if (selectedRule.getMoney() > wallet.getMoney()) {
            ToastUtils.showToast("账户余额不足");
            return;
        }
        // With neither account bound, the amount picks which one to bind: 0.29 goes to Alipay, and
        // 0.3 or more goes to WeChat. Both bind paths come back here on success.
        if (!wallet.isBind_zfb() && !wallet.isBind_wx()) {
            if (selectedRule.getMoney() < 0.3) {
                new WithdrawHelper(activity, this).bindAlipay();
            } else {
                startWechatAuth();
            }
            return;
        }
        // A value of 1 means the phone must be checked first. An empty token or access code falls
        // back to SMS.
        if (selectedRule.getIs_verify_phone() == 1) {
            YiDunAuthUtil.getInstance().getPhoneToken((token, accessCode) -> {
                if (!token.isEmpty() && !accessCode.isEmpty()) {
                    verifyPhone(token, accessCode);
                } else {
                    openMessageAuth();
                }
                return null;
            });
            return;
        }
        // Every check has passed, so round one of the withdraw starts.
        submit("1");
    }

    private void verifyPhone(String token, String accessCode) {
        // A failed check falls back to SMS; a successful one goes through verify, which goes on
        // only for code 211.
        new BindAlipayPresenter(new ResponseCallback<Object>() {
            @Override
            public void onModelResult(Object data, int code) {
                verify(data, code);
            }

            @Override
            public void onFailure(String msg, int code) {
                openMessageAuth();
            }
        }).bind(UserInfoManager.getInstance().getToken(), token, accessCode);
    }

    /** SMS verification; its UserVerityEvent carries TYPE_WX_BIND, which the page passes to verify. */
    private void openMessageAuth() {
        try {
            // The class is loaded by name at run time. If it is absent, the exception is printed
            // and no check opens, so the withdraw waits where it is.
            Intent intent = new Intent(activity, Class.forName("com.garrilix.walk.auth.activity.MessageAuthActivity"));
            intent.putExtra("position", "" + LimitSqhbEvent.TYPE_WX_BIND);
            activity.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void startWechatAuth() {
        // The state set below tags WeChat's answer as this bind, so the host can route the code to
        // bindWx.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, activity.getString(com.garrilix.walk.R.string.wechat_app_id), true);
        api.registerApp(activity.getString(com.garrilix.walk.R.string.wechat_app_id));
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast("请先安装微信");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "" + LimitSqhbEvent.TYPE_WX_BIND;
        api.sendReq(req);
    }

    /** Round "1" holds the rule, round "2" pays it (after the rule's captcha). */
    private void submit(String round) {
        // Alipay wins when both accounts are bound: type 2 is Alipay and 1 is WeChat.
        String type = wallet.isBind_zfb() ? "2" : "1";
        // Captured so both callbacks keep this rule even if selectedRule changes or is cleared in
        // the meantime.
        UserWalletRuleListBean rule = selectedRule;
        new WithdrawPresenter(new ResponseCallback<UserWithdrawResultBean>() {
            @Override
            public void onModelResult(UserWithdrawResultBean data, int code) {
                if (rootView == null) {
                    return;
                }
                // Prepay "1" means round one held the rule. Round two follows, after the captcha
                // if the rule needs one; any other answer is the payout itself.
                if ("1".equals(data.getPrepay())) {
                    if (rule.isIs_verify_captcha()) {
                        showCaptcha(rule);
                    } else {
                        submit("2");
                    }
                    return;
                }
                // A contact_tips of 1 shows the paid amount, for example "+0.3元"; any other value
                // says the request was submitted.
                ToastUtils.showSuccessToast(data.getContact_tips() == 1 ? "提现成功 +" + data.getMoney() + "元" : "提款申请提交成功");
                selectedRule = null;
                navigator.showInterAd();
                // The reload refreshes the balance and the rule statuses shown.
                load();
            }

            @Override
            public void onFailure(String msg, int code) {
                if (rootView == null) {
                    return;
                }
                // A refusal from either round shows in the failure dialog with the backend's
                // message.
                RuleBean reason = new RuleBean();
                reason.setTitle("提现失败");
                reason.setContent(msg);
                navigator.showFailDialog(reason);
            }
        }).withdraw(UserInfoManager.getInstance().getToken(), rule.getWithdraw_id(), round, type);
    }

    private void showCaptcha(UserWalletRuleListBean rule) {
        // Once the backend has reported the captcha limit reached, every further try stops here
        // with its text.
        if (wallet.isCaptcha_verify_out()) {
            ToastUtils.showLongToast(wallet.getCaptcha_verify_out_text());
            return;
        }
        CaptchaPresenter captchaPresenter = new CaptchaPresenter(new ResponseCallback<Object>() {
            @Override
            public void onModelResult(Object data, int code) {
                // A passed check clears the rule's captcha flag and pays. An error answer records
                // the limit flag, so the next try stops early.
                if (data instanceof YiDunVerifyBean && ((YiDunVerifyBean) data).isResult()) {
                    rule.setIs_verify_captcha(false);
                    submit("2");
                } else if (data instanceof com.garrilix.common.bean.YiDunVerifyErrorBean) {
                    String text = ((com.garrilix.common.bean.YiDunVerifyErrorBean) data).getCaptcha_verify_out_text();
                    wallet.setCaptcha_verify_out(Boolean.TRUE.equals(((com.garrilix.common.bean.YiDunVerifyErrorBean) data).getCaptcha_verify_out()));
                    if (!TextUtils.isEmpty(text)) {
                        ToastUtils.showLongToast(text);
                    }
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                ToastUtils.showToast(msg);
            }
        });
        // The captcha times out after 10000 ms (10 s). onReady, onClose and onError do nothing, so
        // a closed or failed captcha leaves round two unsent.
        CaptchaConfiguration configuration = new CaptchaConfiguration.Builder()
                .captchaId(rule.getCaptcha_id())
                .mode(CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString().equals(rule.getVerify_mode())
                        ? CaptchaConfiguration.ModeType.MODE_CAPTCHA : CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                .listener(new CaptchaListener() {
                    @Override
                    public void onReady() {
                    }

                    @Override
                    public void onValidate(String result, String validate, String msg) {
                        // An empty validate string counts as a failure, with no server call.
                        if (!TextUtils.isEmpty(validate)) {
                            captchaPresenter.validate(validate, rule.getCaptcha_id());
                        } else {
                            captchaPresenter.verifyFailed();
                        }
                    }

                    @Override
                    public void onClose(Captcha.CloseType type) {
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }
                })
                .timeout(10000L)
                .build(activity);
        // init with this configuration, then validate, starts the captcha.
        Captcha.getInstance().init(configuration).validate();
    }
}
