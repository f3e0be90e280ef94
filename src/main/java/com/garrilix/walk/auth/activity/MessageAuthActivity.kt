/*
 * Two click handlers drive the screen. The get-code button sends the SMS request and, on success,
 * turns into a 60-second countdown that enables it again at the end. The confirm button sends the
 * typed code together with the phone field's text. The countdown timer is the only state kept
 * between calls, and onDestroy cancels it.
 */
package com.garrilix.walk.auth.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.network.ApiClient
import com.garrilix.common.utils.PhoneValidator
import com.garrilix.common.utils.ToastUtils
import com.garrilix.walk.R
import org.greenrobot.eventbus.EventBus
import unnamed.QdRequestHelper

/**
 * SMS phone verification, where a withdraw goes when YiDun's one-tap check cannot be had: the user
 * asks for a code to the phone and types it in. A right code verifies the phone and posts
 * UserVerityEvent with the "position" extra of the screen that sent the user here; a wrong one is
 * refused and the screen stays.
 */
class MessageAuthActivity : AppCompatActivity() {
    /**
     * Kept so onDestroy can cancel it; it stays null until a code has been sent.
     */
    private var countDown: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_auth)
        // This may be null when the starter gave no such extra; it goes unchanged into the
        // UserVerityEvent.
        val position = intent.getStringExtra("position")
        val phoneEt = findViewById<EditText>(R.id.authPhoneEt)
        val codeEt = findViewById<EditText>(R.id.authCodeEt)
        val getCodeTv = findViewById<TextView>(R.id.authGetCodeTv)
        findViewById<TextView>(R.id.authBackTv).setOnClickListener { finish() }
        getCodeTv.setOnClickListener {
            val phone = phoneEt.text.toString()
            if (!PhoneValidator.isValid(phone)) {
                ToastUtils.showToast("手机号不正确")
                return@setOnClickListener
            }
            // The button is disabled before the request goes out, so further taps are ignored;
            // onFailed enables it again at once, and onSuccess only when the countdown ends.
            getCodeTv.isEnabled = false
            ApiClient.getApi(this).sendSmsCode(phone, object : QdRequestHelper.RequestCallback<Any?> {
                override fun onSuccess(data: Any?, status: Int, msg: String?) {
                    ToastUtils.showToast("验证码已发送")
                    countDown = object : CountDownTimer(60_000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            // Shows whole seconds, rounded down: with 59,400 ms left the text is
                            // 59S, and with 800 ms left it is 0S.
                            getCodeTv.text = "${millisUntilFinished / 1000}S"
                        }

                        override fun onFinish() {
                            getCodeTv.text = "获取验证码"
                            getCodeTv.isEnabled = true
                        }
                    }.start()
                }

                // The button is enabled again at once so the user can ask for another code; msg is
                // shown as the server gave it.
                override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {
                    ToastUtils.showToast(msg)
                    getCodeTv.isEnabled = true
                }
            })
        }
        findViewById<TextView>(R.id.authConfirmTv).setOnClickListener {
            val code = codeEt.text.toString()
            if (code.isEmpty()) {
                ToastUtils.showToast("短信验证码不能为空")
                return@setOnClickListener
            }
            // The phone number is read from the field at tap time, so the check uses whatever
            // number the field holds then.
            ApiClient.getApi(this).checkSmsCode(phoneEt.text.toString(), code, object : QdRequestHelper.RequestCallback<Any?> {
                override fun onSuccess(data: Any?, status: Int, msg: String?) {
                    ToastUtils.showToast("手机号认证成功")
                    // The event is posted before finish, so subscribers get the launching screen's
                    // position together with true.
                    EventBus.getDefault().post(UserVerityEvent(position, true))
                    finish()
                }

                override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {
                    ToastUtils.showToast(msg)
                }
            })
        }
    }

    override fun onDestroy() {
        // Cancelling stops onTick and onFinish from writing to the button of a destroyed screen.
        countDown?.cancel()
        super.onDestroy()
    }
}
