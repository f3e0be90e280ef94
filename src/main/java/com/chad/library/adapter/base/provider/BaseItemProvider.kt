package com.chad.library.adapter.base.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlin.LazyThreadSafetyMode
import unnamed.inflate

/**
 * Renders one view type of data T. Subclasses supply the layout in getLayoutId and bind each item
 * in convert.
 */
abstract class BaseItemProvider<T> {
    /**
     * Must be assigned before any member reads it. Reading an unassigned lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * Created on first access without locking, so read and fill it from a single thread only.
     */
    private val clickIds by lazy(LazyThreadSafetyMode.NONE){ArrayList<Int>()}

    private val longClickIds by lazy(LazyThreadSafetyMode.NONE){ArrayList<Int>()}

    open fun onViewAttachedToWindow(holder: BaseViewHolder) {

    }

    open fun onViewHolderRecycled(viewHolder: BaseViewHolder, position: Int) {

    }


    open fun onViewDetachedFromWindow(holder: BaseViewHolder) {

    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun convert(helper: BaseViewHolder, data: T)

    /**
     * The default ignores payloads; override it to apply partial updates.
     */
    open fun convert(helper: BaseViewHolder, data: T, payloads: List<Any>) {}

    /**
     * Each new holder inflates the layout returned by getLayoutId into parent.
     */
    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(parent.inflate(getLayoutId()))
    }


    /**
     * click event
     *
     * @param helper BaseViewHolder
     * @param view   clicked view
     * @param data   data on current position
     * @param position posisiton in data list of current provider
     */
    open fun onClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    /**
     * Returns the live list, not a copy, so ids added by callers stay registered for this
     * provider.
     */
    fun getClickViewIds():ArrayList<Int> {
        return clickIds
    }

    /**
     * long click event
     *
     * @param helper BaseViewHolder
     * @param view   clicked view
     * @param data   data on current position
     * @param position posisiton in data list of current provider
     */

    open fun onLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean {
        // By default the long click is reported as not handled; return true when an override
        // consumes it.
        return false
    }

    fun getLongClickViewIds():ArrayList<Int> {
        return longClickIds
    }

    /**
     *
     * @param helper BaseViewHolder
     * @param view   clicked view
     * @param data   data on current position
     * @param position posisiton in data list of current provider
     */

    open fun onChildClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    /**
     * @param helper BaseViewHolder
     * @param view   clicked view
     * @param data   data on current position
     * @param position posisiton in data list of current provider
     */

    open fun onChildLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean {
        return false
    }
}
