package com.garrilix.cdxcr.ui.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The pages of a vertical video list: one fragment per item, made by factory from the item and its
 * position. Replacing the items makes every page anew.
 */
class VideoListFragmentAdapter<T>(
    fragment: Fragment,
    private val factory: (position: Int, data: T) -> Fragment
) : FragmentStateAdapter(fragment) {
    private val items = mutableListOf<T>()
    private val ids = mutableListOf<Long>()
    private var nextId = 0L

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment = factory(position, items[position])

    override fun getItemId(position: Int): Long = ids[position]

    override fun containsItem(itemId: Long): Boolean = ids.contains(itemId)

    @SuppressLint("NotifyDataSetChanged")
    fun replaceData(list: List<T>) {
        items.clear()
        ids.clear()
        addItems(list)
        notifyDataSetChanged()
    }

    fun addData(list: List<T>) {
        val start = items.size
        addItems(list)
        notifyItemRangeInserted(start, list.size)
    }

    private fun addItems(list: List<T>) {
        list.forEach {
            items.add(it)
            ids.add(nextId++)
        }
    }
}
