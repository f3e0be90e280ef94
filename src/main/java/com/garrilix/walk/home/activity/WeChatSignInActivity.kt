/*
 * Shows a WeChat sign-in screen with a pulsing login button, an optional agreement checkbox and
 * two clickable protocol links. Tapping the button first checks consent. It then asks
 * WechatSignInPresenter to start a WeChat login tagged with LimitSqhbEvent.WECHAT_POSITION. The
 * resulting code arrives as a BindWXEvent over EventBus and is handed to presenter.loginWithCode,
 * and the presenter answers through the WechatInfoCallback methods. Back and Home presses go to
 * HomeActivity and carry the launch extras with them. setupViews registers with EventBus and
 * starts the infinite animators, and onDestroy releases both.
 */
package com.garrilix.walk.home.activity

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import com.hjq.shape.layout.ShapeLinearLayout
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.app.App
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.event.LimitSqhbEvent
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.walk.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdConfig
import unnamed.Analytics
import unnamed.SpHelper
import unnamed.StatusBarPaddingHelper
import unnamed.StatusBarUtils
import unnamed.WechatInfoCallback
import unnamed.WechatSignInPresenter

/**
 * Description:启动页微信登录
 */
class WeChatSignInActivity : AppCompatActivity(), WechatInfoCallback, View.OnClickListener {
    /**
     * Mirrors the checkbox state. It is only read when App.isAgreementRequired() is true, so it
     * gates login clicks only in that mode.
     */
    private var isAgreed = false

    /**
     * Created in setupViews with this activity as both context and callback. It stays null before
     * then, which onBindWXEvent checks for.
     */
    private var presenter: WechatSignInPresenter? = null
    /**
     * Kept so onDestroy can cancel these infinite animations.
     */
    private var scaleXAnimator: ObjectAnimator? = null
    private var scaleYAnimator: ObjectAnimator? = null

    // 延迟初始化属性
    private val wechatLayout: ShapeLinearLayout by lazy { findViewById(R.id.llWechat) }
    private val finishView: TextView by lazy { findViewById(R.id.tvFinish) }
    private val translucentLayout: FrameLayout by lazy { findViewById(R.id.flTranslucent) }
    private val agreeCheckBox: CheckBox by lazy { findViewById(R.id.cb_agree_protocol) }
    private val agreeGroup: Group by lazy { findViewById(R.id.gp_agree_protocol) }
    private val wechatBindHint: TextView by lazy { findViewById(R.id.textView3) }
    private val moneyView: TextView by lazy { findViewById(R.id.textView5) }
    private val protocolNameView: TextView by lazy { findViewById(R.id.tv_protocol_name) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wechat_sign_in)

        setupViews()

        // 设置复选框变化监听
        bindCheckBoxListener()
    }

    private fun setupViews() {
        StatusBarUtils.setTransparent(this)
        StatusBarPaddingHelper.applyPadding(translucentLayout, StatusBarUtils.getStatusBarHeight(this))
        // The skip link is shown only when the app config allows skipping WeChat login.
        finishView.visibility = if (AdConfig.appConfig.isJump_wx_login) View.VISIBLE else View.GONE
        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // A null config or null user data falls back to "0.00", and so does an empty money string
        // on the next line. The value is parsed as HTML, so any markup in it is rendered.
        val money = AdConfig.appConfig?.userData?.money ?: "0.00"
        moneyView.text = Html.fromHtml(if (!TextUtils.isEmpty(money)) money else "0.00", Html.FROM_HTML_MODE_LEGACY)
        // The agreement checkbox group and the bind hint are mutually exclusive. Depending on
        // App.isAgreementRequired(), one is visible and the other is gone.
        agreeGroup.visibility = if (App.isAgreementRequired()) View.VISIBLE else View.GONE
        wechatBindHint.visibility = if (App.isAgreementRequired()) View.GONE else View.VISIBLE
        setupProtocolText()

        wechatLayout.setOnClickListener(this)
        finishView.setOnClickListener(this)
        presenter = WechatSignInPresenter(this, this)

        // 启动动画
        startPulseAnimation()

        // 加载广告
        AdPresenter.loadAd(this)
    }


    /**
     * Builds the agreement sentence from a string resource and makes two ranges in it colored,
     * bold and clickable. The ranges are fixed character offsets, so editing the resource text
     * shifts what they cover.
     */
    private fun setupProtocolText() {
        val ssb = SpannableString(getString(R.string.login_agree_protocol))
        val allLength = ssb.length

        // position selects the page in showProtocolPage: 1 means the user agreement, and any other
        // value means the privacy policy.
        fun applyProtocolSpan(position: Int, start: Int, end: Int) {
            ssb.setSpan(ForegroundColorSpan(getColor(R.color.marketMainColor)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    showProtocolPage(position)
                }

                // Keeps the link color and drops the underline that ClickableSpan draws by
                // default.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = getColor(R.color.marketMainColor)
                    ds.isUnderlineText = false
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Characters 7 to 12 (end exclusive at 13) link to position 1. The last six characters
        // link to position 2, so a 30-character string gets the range 24 to 30.
        applyProtocolSpan(1, 7, 13)
        applyProtocolSpan(2, allLength - 6, allLength)

        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        protocolNameView.movementMethod = LinkMovementMethod.getInstance()
        protocolNameView.text = ssb
    }

    private fun bindCheckBoxListener() {
        agreeCheckBox.setOnCheckedChangeListener { _, isChecked ->
            isAgreed = isChecked
        }
    }

    /**
     * Both animators share the same values and duration and start back to back, so the button
     * grows evenly in both axes.
     */
    private fun startPulseAnimation() {
        // Scales the button up 20% and back over 1.5 s in each axis, repeating until onDestroy.
        scaleXAnimator = ObjectAnimator.ofFloat(wechatLayout, "scaleX", 1.0f, 1.2f, 1.0f).apply {
            duration = 1500
            repeatCount = ObjectAnimator.INFINITE
            start()
        }
        scaleYAnimator = ObjectAnimator.ofFloat(wechatLayout, "scaleY", 1.0f, 1.2f, 1.0f).apply {
            duration = 1500
            repeatCount = ObjectAnimator.INFINITE
            start()
        }
    }

    /**
     * From API 25 up, the font scale in newBase's configuration is set to 1.0 in place, and a
     * context built from that configuration is attached. This keeps the system font-size setting
     * from resizing this screen's text.
     */
    override fun attachBaseContext(newBase: Context) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            val configuration = newBase.resources.configuration
            configuration?.let {
                if (it.fontScale != 1.0f) {
                    it.fontScale = 1.0f
                }
            }
            super.attachBaseContext(newBase.createConfigurationContext(configuration))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    /**
     * Covers API 25 and below by resetting fontScale on the returned Resources and applying it
     * with updateConfiguration. At API 25 both this method and attachBaseContext apply.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            res.configuration?.let {
                if (it.fontScale != 1.0f) {
                    it.fontScale = 1.0f
                    res.updateConfiguration(it, res.displayMetrics)
                }
            }
        }
        return res
    }

    override fun onBackPressed() {
        returnToHome()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back and Home key presses are consumed and routed to returnToHome instead of the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
            returnToHome()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun returnToHome() {
        // Inside apply, intent refers to this activity's launching intent, so its extras are
        // copied into the HomeActivity intent.
        val intent = Intent(this, HomeActivity::class.java).apply {
            intent?.extras?.let { putExtras(it) }
        }
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
        startActivity(intent)
        // Finishing removes the sign-in screen, so pressing back in HomeActivity does not return
        // here.
        finish()
    }

    /**
     * Delivered on the main thread. The isDestroyed check drops events that arrive after teardown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWXEvent(event: BindWXEvent?) {
        if (isDestroyed) return
        // Only codes tagged with the same position string that onClick passes to startWechatLogin
        // are used, so events for other positions are ignored. Null events and empty codes are
        // ignored too.
        if (presenter != null && event != null && !TextUtils.isEmpty(event.code) && TextUtils.equals(event.position, LimitSqhbEvent.WECHAT_POSITION.toString())) {
            presenter?.loginWithCode(event.code)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.llWechat -> {
                // When the agreement is required, login is blocked with a toast until the checkbox
                // is ticked.
                if (App.isAgreementRequired() && !isAgreed) {
                    ToastUtils.showToast("请先勾选同意协议")
                    return
                }
                presenter?.startWechatLogin(LimitSqhbEvent.WECHAT_POSITION.toString())
                Analytics.getInstance().onEvent(this, "registerpage_weixin_click")
            }
            // Skip closes this screen without opening HomeActivity, unlike back.
            R.id.tvFinish -> finish()
        }
    }

    /**
     * Stores IS_SPLASH_WECHAT_SIGN_IN in SpHelper and marks the cached user data as bound when it
     * exists, then closes the screen.
     */
    override fun onWechatBindSuccess(entity: WechatBean?) {
        if (isDestroyed) return
        ToastUtils.showToast("登录成功！")
        SpHelper.put("IS_SPLASH_WECHAT_SIGN_IN", true)
        AdConfig.appConfig?.userData?.let { userData ->
            userData.isBind_wx = true
        }
        finish()
    }

    /**
     * A failure only shows a toast, and the screen stays open so the user can tap login again.
     */
    override fun onWechatBindFailed(msg: String?) {
        if (isDestroyed) return
        ToastUtils.showToast("绑定失败，请稍后再试！")
    }

    private fun showProtocolPage(position: Int) {
        if (isDestroyed) return

        val appConfig = AdConfig.appConfig
        // Position 1 uses the configured user agreement URL and any other position uses the
        // privacy URL. An empty configured URL falls back to the built-in default.
        val url: String = if (position == 1) {
            if (TextUtils.isEmpty(appConfig.protocol_url)) "https://legal.example/xieyi/sdyonghu/index.html?id=172" else appConfig.protocol_url
        } else {
            if (TextUtils.isEmpty(appConfig.conceal_url)) "https://legal.example/xieyi/yinsi/index.html?id=172" else appConfig.conceal_url
        }
        val intent = Intent(this, WebViewActivity::class.java)
            .putExtras(
                bundleOf(
                    Pair("Url", url),
                    Pair("Title", if (position == 1) "用户协议" else "隐私政策"),
                    Pair("Task", "Login"),
                    Pair("isShowClose", false)
                )
            )
        startActivity(intent)
    }

    /**
     * The animators repeat forever, so they are canceled here. Unregistering stops further
     * BindWXEvent delivery to this destroyed instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        scaleXAnimator?.cancel()
        scaleYAnimator?.cancel()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
