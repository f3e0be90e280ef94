package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.garrilix.cdxcr.R

/**
 * The "nothing here yet" state of a list screen, shown in its container, with a button that runs
 * onAction.
 */
object EmptyView {
    fun show(activity: Activity?, container: ViewGroup, onAction: () -> Unit) {
        val context = activity ?: return
        container.removeAllViews()
        val view = LayoutInflater.from(context).inflate(R.layout.tool_empty_view, container, false)
        view.findViewById<TextView>(R.id.tvEmptyAction).setOnClickListener { onAction() }
        container.addView(view)
    }
}
