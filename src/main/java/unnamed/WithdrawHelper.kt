package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper

/**
 * Binds the user's Alipay account for withdrawing. Alipay's sign-in is a service that is not part
 * of this build: the stand-in authorises at once and tells the listener on the main thread, while
 * the activity is still open.
 */
class WithdrawHelper(private val activity: Activity?, private val listener: DialogEventListener) {

    fun bindAlipay() {
        Handler(Looper.getMainLooper()).post {
            if (ActivityUtils.isActivityAlive(activity)) listener.onBindAlipaySuccess()
        }
    }
}
