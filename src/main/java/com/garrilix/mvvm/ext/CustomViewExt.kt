package com.garrilix.mvvm.ext

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import unnamed.ListDataUiState

/**
 * Sets up a list: its layout manager and adapter; isScroll false leaves the scrolling to an enclosing
 * scroll container.
 */
fun RecyclerView.init(
    layoutManger: RecyclerView.LayoutManager,
    bindAdapter: RecyclerView.Adapter<*>,
    isScroll: Boolean = true
): RecyclerView {
    layoutManager = layoutManger
    adapter = bindAdapter
    isNestedScrollingEnabled = isScroll
    return this
}

/**
 * Shows the fragments as the pager's pages. The list may grow later; notifyDataSetChanged() on the
 * pager's adapter then shows the new pages.
 */
fun ViewPager2.init(
    fragment: Fragment,
    fragments: ArrayList<Fragment>,
    isUserInputEnabled: Boolean = true
): ViewPager2 {
    this.isUserInputEnabled = isUserInputEnabled
    adapter = object : FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int) = fragments[position]
        override fun getItemCount() = fragments.size
    }
    return this
}

/**
 * Shows the titles as tabs of the pager: a tap opens that page, the selected title and a line of
 * navigatorHeight dp under it follow the pager, and action hears of every page selected.
 * isShowDivider puts thin lines between the titles.
 */
fun MagicIndicator.bindViewPager2(
    viewPager: ViewPager2,
    mStringList: List<String>,
    isShowDivider: Boolean = false,
    navigatorHeight: Int = 3,
    action: (index: Int) -> Unit = {}
) {
    val density = resources.displayMetrics.density
    val commonNavigator = CommonNavigator(context)
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount() = mStringList.size

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            return SimplePagerTitleView(context).apply {
                text = mStringList[index]
                textSize = 15f
                normalColor = Color.parseColor("#999999")
                selectedColor = Color.parseColor("#2B2B2B")
                setOnClickListener { viewPager.currentItem = index }
            }
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            return LinePagerIndicator(context).apply {
                mode = LinePagerIndicator.MODE_EXACTLY
                lineHeight = navigatorHeight * density
                lineWidth = 16 * density
                roundRadius = navigatorHeight * density / 2
                setColors(Color.parseColor("#20BAFC"))
            }
        }
    }
    navigator = commonNavigator
    if (isShowDivider) {
        commonNavigator.titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        commonNavigator.titleContainer.dividerPadding = (12 * density).toInt()
        commonNavigator.titleContainer.dividerDrawable = GradientDrawable().apply {
            setColor(Color.parseColor("#E5E5E5"))
            setSize(density.toInt().coerceAtLeast(1), 0)
        }
    }
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            this@bindViewPager2.onPageSelected(position)
            action(position)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            this@bindViewPager2.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageScrollStateChanged(state: Int) {
            this@bindViewPager2.onPageScrollStateChanged(state)
        }
    })
}

/**
 * Puts one loaded page into the list: a refresh replaces the items, a later page adds to them, and
 * the refresh layout's header or footer closes (as failed when the page did not load). An empty page
 * ends the loading of more.
 */
fun <T> loadListData(
    data: ListDataUiState<T>,
    baseQuickAdapter: BaseQuickAdapter<T, *>,
    refreshLayout: SmartRefreshLayout
) {
    val items = data.listData.orEmpty()
    if (data.isRefresh) {
        if (data.isSuccess) {
            baseQuickAdapter.setList(items)
            if (data.isFirstEmpty) refreshLayout.finishRefreshWithNoMoreData() else refreshLayout.finishRefresh()
        } else {
            refreshLayout.finishRefresh(false)
        }
    } else {
        if (data.isSuccess && items.isNotEmpty()) {
            baseQuickAdapter.addData(items)
            refreshLayout.finishLoadMore()
        } else if (data.isSuccess) {
            refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            refreshLayout.finishLoadMore(false)
        }
    }
}
