/*
 * Turns the JSON arrays of a home page answer into typed objects with one shared Gson. parse maps
 * each element of an "items" array to the class picked by its "type" string. headerTasks reads a
 * "header_tasks" array as a list of MainHeaderTaskBean. Both return quietly when the element is
 * missing or not an array: parse gives an empty list and headerTasks gives null.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.ATMTaskInfo
import com.garrilix.common.bean.walk.HomeImageTask
import com.garrilix.common.bean.walk.HomeLotteryTask
import com.garrilix.common.bean.walk.HomeMeDivider
import com.garrilix.common.bean.walk.HomeSingleImageTask
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle
import com.garrilix.common.bean.walk.HomeToolImageTask
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.NewHomeDoubleTask
import com.garrilix.common.bean.walk.NewHomeSingleTask
import com.garrilix.common.bean.walk.VideoTaskInfo
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

/**
 * The rows of a home page as the backend lists them: each item's "type" names its row class.
 * Items of a type this app does not know are left out.
 */
internal object PageItems {
    /**
     * Also used by NewHomeStepModel, RewardModel and HomeStepPresenter to read their non-row
     * fields.
     */
    val gson = Gson()

    /**
     * Keys are the backend's "type" strings; a row class with no entry here never reaches the
     * page.
     */
    private val types = mapOf(
        "title" to HomeTaskCategoryTitle::class.java,
        "task" to HomeTask.DataBean.ListBean::class.java,
        "divider" to HomeMeDivider::class.java,
        "video" to VideoTaskInfo::class.java,
        "lottery" to HomeLotteryTask::class.java,
        "image" to HomeImageTask::class.java,
        "single_image" to HomeSingleImageTask::class.java,
        "tool_image" to HomeToolImageTask::class.java,
        "atm" to ATMTaskInfo::class.java,
        "single_task" to NewHomeSingleTask::class.java,
        "double_task" to NewHomeDoubleTask::class.java,
    )

    fun parse(items: JsonElement?): List<Any> {
        if (items == null || !items.isJsonArray) return emptyList()
        // For example, [{"type":"title"},{"type":"x"}] yields a single HomeTaskCategoryTitle.
        return items.asJsonArray.mapNotNull { item ->
            val type = item.asJsonObject.get("type")?.asString
            // A missing "type" gives a null key, which matches no entry, so mapNotNull drops the
            // item like an unknown type.
            types[type]?.let { gson.fromJson(item, it) }
        }
    }

    fun headerTasks(tasks: JsonElement?): List<MainHeaderTaskBean>? {
        if (tasks == null || !tasks.isJsonArray) return null
        // The TypeToken subclass keeps the generic element type, so Gson builds MainHeaderTaskBean
        // objects rather than maps.
        return gson.fromJson(tasks, object : TypeToken<List<MainHeaderTaskBean>>() {}.type)
    }
}
