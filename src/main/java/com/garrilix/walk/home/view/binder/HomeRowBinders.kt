package com.garrilix.walk.home.view.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drakeet.multitype.ItemViewBinder
import com.garrilix.common.bean.walk.ATMTaskInfo
import com.garrilix.common.bean.walk.HomeImageTask
import com.garrilix.common.bean.walk.HomeLotteryTask
import com.garrilix.common.bean.walk.HomeSingleImageTask
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle
import com.garrilix.common.bean.walk.HomeToolImageTask
import com.garrilix.common.bean.walk.NewHomeDoubleTask
import com.garrilix.common.bean.walk.NewHomeSingleTask
import com.garrilix.common.bean.walk.VideoTaskInfo
import com.garrilix.walk.R
import com.garrilix.walk.utils.TimeUtils

/**
 * A home row of a picture and a title (home_simple_row); a row shows the parts it has.
 */
class SimpleRowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val image: ImageView = itemView.findViewById(R.id.row_image)
    val title: TextView = itemView.findViewById(R.id.row_title)

    fun bind(text: String?, imageUrl: String?) {
        title.text = text
        title.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        image.visibility = if (imageUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!imageUrl.isNullOrEmpty()) Glide.with(itemView.context).load(imageUrl).into(image)
    }
}

/** The base of the simple home rows: they all use home_simple_row. */
abstract class SimpleRowBinder<T> : ItemViewBinder<T, SimpleRowHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SimpleRowHolder =
        SimpleRowHolder(inflater.inflate(R.layout.home_simple_row, parent, false))
}

class TaskCategoryTitleBinder : SimpleRowBinder<HomeTaskCategoryTitle>() {
    override fun onBindViewHolder(holder: SimpleRowHolder, item: HomeTaskCategoryTitle) = holder.bind(item.title, null)
}

class HomeLotteryBinder : SimpleRowBinder<HomeLotteryTask>() {
    override fun onBindViewHolder(holder: SimpleRowHolder, item: HomeLotteryTask) = holder.bind(item.title, null)
}

class AtmTaskBinder : SimpleRowBinder<ATMTaskInfo>() {
    override fun onBindViewHolder(holder: SimpleRowHolder, item: ATMTaskInfo) = holder.bind(item.title, null)
}

class NewHomeSingleTaskBinder : SimpleRowBinder<NewHomeSingleTask>() {
    override fun onBindViewHolder(holder: SimpleRowHolder, item: NewHomeSingleTask) = holder.bind(item.title, null)
}

class HomeImageBinder : SimpleRowBinder<HomeImageTask>() {
    override fun onBindViewHolder(holder: SimpleRowHolder, item: HomeImageTask) = holder.bind(null, item.image)
}

class HomeSingleImageBinder : SimpleRowBinder<HomeSingleImageTask>() {
    override fun onBindViewHolder(holder: SimpleRowHolder, item: HomeSingleImageTask) = holder.bind(null, item.image)
}

/** The video task: its title, and while remain_time runs, when the next video can be watched. */
class HomeVideoBinder : SimpleRowBinder<VideoTaskInfo>() {
    override fun onBindViewHolder(holder: SimpleRowHolder, item: VideoTaskInfo) {
        val remain = item.data?.remain_time ?: 0
        val title = item.data?.title ?: ""
        holder.bind(if (remain > 0) "$title  ${TimeUtils.formatDuration(remain * 1000)}后可看" else title, null)
    }
}

/** The tool picture; a tap goes to the listener. */
class HomeToolImageBinder(private val listener: OnToolImageClickListener) : SimpleRowBinder<HomeToolImageTask>() {
    fun interface OnToolImageClickListener {
        fun onToolImageClick()
    }

    override fun onBindViewHolder(holder: SimpleRowHolder, item: HomeToolImageTask) {
        holder.bind(null, item.image)
        holder.itemView.setOnClickListener { listener.onToolImageClick() }
    }
}

/** A picture row with its title, loaded for the activity that shows it. */
class NewHomeDoubleBinder(private val activity: FragmentActivity) : SimpleRowBinder<NewHomeDoubleTask>() {
    override fun onBindViewHolder(holder: SimpleRowHolder, item: NewHomeDoubleTask) {
        holder.bind(item.title, null)
        holder.image.visibility = if (item.image.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!item.image.isNullOrEmpty()) Glide.with(activity).load(item.image).into(holder.image)
    }
}
