package unnamed

import com.garrilix.common.bean.walk.HomeTask

/**
 * Told the task row as the backend answered a tap on it.
 */
interface HomeTaskCallback {
    fun onTaskClick(data: HomeTask.DataBean.ListBean?)
}
