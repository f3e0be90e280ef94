package unnamed

import android.webkit.JavascriptInterface

/**
 * The object a ringtone page calls to close itself (window.KuYinExt.close()).
 */
class RingJsInterface(private val onClose: () -> Unit) {
    @JavascriptInterface
    fun close() {
        onClose()
    }
}
