/*
 * Shows a custom toast: it inflates dialog_toast_hint, puts content into its hintTv text view, and
 * hands the view to ToastUtils.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.garrilix.cdxcr.R
import com.garrilix.common.utils.ToastUtils

object ToastHintHelper {
    fun showHintToast(activity: Activity, content: CharSequence) {
        val view: View =
            LayoutInflater.from(activity).inflate(R.layout.dialog_toast_hint, null)
        // The layout must contain a TextView with id hintTv, or the next line fails.
        val text = view.findViewById<TextView>(R.id.hintTv)
        text.text = content
        ToastUtils.showView(activity, view)
    }
}
