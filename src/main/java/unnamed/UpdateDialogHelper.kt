package unnamed

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.garrilix.common.bean.UpdateInfoBean

/**
 * Offers a release: what it brings, and a button that opens its download link.
 */
class UpdateDialogHelper {
    fun showUpdateDialog(fragment: Fragment, info: UpdateInfoBean) {
        val context = fragment.context ?: return
        AlertDialog.Builder(context)
            .setTitle("发现新版本")
            .setMessage(info.content)
            .setNegativeButton("以后再说", null)
            .setPositiveButton("立即更新") { _, _ ->
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(info.url)))
            }
            .show()
    }
}
