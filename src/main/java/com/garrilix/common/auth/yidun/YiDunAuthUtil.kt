package com.garrilix.common.auth.yidun

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import unnamed.ActivityUtils

/**
 * Phone-number check by NetEase YiDun's one-tap login. The carrier service behind it is not part
 * of this build: this stand-in takes a ready SIM as one that passes the carrier check, so
 * getPhoneToken hands out a fresh token and access code (the backend's user/verifyPhone accepts
 * them) while the screen that started initAuth is open and the phone's SIM is ready, and empty ones
 * otherwise, which sends the app to SMS verification. onFailed of initAuth is told when one-tap
 * login cannot start.
 */
class YiDunAuthUtil private constructor() {
    private val handler = Handler(Looper.getMainLooper())
    private var activity: Activity? = null
    private var tokenCount = 0

    /** Prepares one-tap login on the screen; onFailed runs when the screen cannot use it. */
    fun initAuth(activity: Activity, onFailed: () -> Unit) {
        this.activity = activity
        if (!ActivityUtils.isActivityAlive(activity)) handler.post { onFailed() }
    }

    /** Fetches the carrier token of the phone's number: (token, accessCode), empty on failure. */
    fun getPhoneToken(callback: (token: String, accessCode: String) -> Unit) {
        handler.post {
            val telephony = activity?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            if (ActivityUtils.isActivityAlive(activity) && telephony?.simState == TelephonyManager.SIM_STATE_READY) {
                tokenCount++
                callback("yd-token-$tokenCount", "yd-access-$tokenCount")
            } else {
                callback("", "")
            }
        }
    }

    companion object {
        private val util by lazy { YiDunAuthUtil() }

        @JvmStatic
        fun getInstance(): YiDunAuthUtil = util
    }
}
