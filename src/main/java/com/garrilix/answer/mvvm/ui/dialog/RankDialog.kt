/*
 * Shows a centered popup that ranks users either by level (type 0) or by gold (type 1), using the
 * rankResult LiveData of the shared view model. initView binds the layout, wires the refresh
 * control and tab handlers, sets up the list, starts observing and requests data. Each new result
 * then goes through onResultChanged into renderResult. renderResult fills the user's own row,
 * switches between the empty notice and the ranking, and calls setupRecyclerData, which puts the
 * first three entries into the podium views and the rest into RankAdapter. Switching tabs
 * re-renders the cached result rather than reloading, when a result exists.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogRankBinding
import com.garrilix.answer.mvvm.ui.adapter.RankAdapter
import com.garrilix.answer.mvvm.ui.customview.FirstThreeView
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.qcjb.RankBean
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.network.Resource
import com.garrilix.common.network.RankData
import com.garrilix.common.network.Status
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.dpToPx

/**
 * 排行榜弹窗
 */
@SuppressLint("ViewConstructor")
class RankDialog(
    mContext: Context,
    mVm: AnswerHomeViewModel,
) : BaseCenterPopupView(mContext), RankData {
    /**
     * Null until initView binds popupImplView; every access is null-safe, so calls made before
     * binding do nothing.
     */
    private var binding: DialogRankBinding? = null
    private val viewModel = mVm
    /**
     * Created on first use, so setupRecyclerView and renderResult share one adapter instance.
     */
    private val rankAdapterLazy = lazy { RankAdapter() }

    /**
     * A tap on the tab already shown returns at once. Otherwise the stored type changes and the
     * last result is re-rendered for it, with a fetch only when nothing has been loaded yet.
     */
    private fun switchRankType(type: Int) {
        if (binding?.type == type) return
        binding?.type = type
        val cached = viewModel.rankResult.value
        if (cached == null) {
            getData()
        } else {
            renderResult(binding?.type ?: 0, cached)
        }
    }

    private fun onRefreshRequested(binding: DialogRankBinding) {
        getData()
        // Stops the refresh spinner after 4000 ms even if no result arrives; onResultChanged
        // clears it sooner when data comes back.
        binding.root.postDelayed({ binding.refreshLayout.isRefreshing = false }, 4000)
    }

    private fun onResultChanged(result: Resource<RankBean.Result>) {
        binding?.refreshLayout?.isRefreshing = false
        renderResult(binding?.type ?: 0, result)
    }

    private fun getData() {
        viewModel.loadRank("2")
    }

    private fun getRankAdapter(): RankAdapter {
        return rankAdapterLazy.value
    }

    /**
     * Drops the podium entries: a 5-item list yields the items at indexes 3 and 4, while a null
     * list or one of 3 or fewer items yields an empty list.
     */
    private fun trimTopThree(list: List<RankBean.Result.RankItemBean?>?): List<RankBean.Result.RankItemBean?> {
        return if ((list?.size ?: 0) > 3) list?.subList(3, list.size) ?: emptyList() else emptyList()
    }

    private fun bindTopThree(
        type: Int,
        levelList: List<RankBean.Result.RankItemBean?>?,
        goldList: List<RankBean.Result.RankItemBean?>?,
    ) {
        val topThreeSource = if (type == 0) levelList else goldList

        if (topThreeSource.isNullOrEmpty()) return

        // Index 0 fills rankTwoView and index 1 fills rankOneView. When the list is short, the
        // size checks leave the remaining podium views as they were.
        bindTopItem(type, binding?.rankTwoView, topThreeSource.getOrNull(0))

        if ((topThreeSource.size) > 1) {
            bindTopItem(type, binding?.rankOneView, topThreeSource.getOrNull(1))
        }

        if ((topThreeSource.size) > 2) {
            bindTopItem(type, binding?.rankThreeView, topThreeSource.getOrNull(2))
        }
    }

    private fun bindTopItem(type: Int, view: FirstThreeView?, bean: RankBean.Result.RankItemBean?) {
        view?.apply {
            val headerImage = bean?.pic.orEmpty()
            setHeadImg(headerImage)
            val username = bean?.uname ?: "暂无名字"
            setName(username)
            // Level mode shows the plain guan string; gold mode builds an HTML fragment that wraps
            // the amount in a colored font tag.
            val score = if (type == 0) {
                bean?.guan.orEmpty()
            } else {
                "已获<font color='#F0393A'>${bean?.gold.orEmpty()}元</font>"
            }
            setPass(score)
        }

    }

    /**
     * The resource is always stored on the binding first. Statuses other than SUCCESS change
     * nothing else, so the previous lists stay on screen.
     */
    private fun renderResult(type: Int, result: Resource<RankBean.Result>) {
        binding?.setRankQuery(result)


        when (result.status) {

            Status.SUCCESS -> {
                val data = result.data
                binding?.apply {
                    // The user's own row comes from level_user_rank or user_gold_rank, depending
                    // on type. The gold text is parsed as HTML so that the font color applies.
                    if (type == 0) {
                        setRankItem(data?.level_user_rank)
                        scoreText.text = data?.level_user_rank?.guan
                    } else {
                        setRankItem(data?.user_gold_rank)
                        scoreText.text = Html.fromHtml("已获<font color='#F0393A'>${data?.user_gold_rank?.gold.orEmpty()}元</font>")
                    }
                }

                val source = if (type == 0) data?.level_list else data?.gold_list
                // If the list for the active type is missing or empty, the podium is hidden, the
                // no-data label is shown and the adapter is cleared.
                if (source.isNullOrEmpty()) {
                    binding?.apply {
                        topGroup.gone()
                        tvNoData.visible()
                    }

                    getRankAdapter().setRankType(0)
                    getRankAdapter().submitList(emptyList())
                    return
                } else {

                    binding?.let {
                        it.topGroup.visible()
                        it.tvNoData.gone()
                    }

                    setupRecyclerData(data, type)
                }


            }

            else -> {}
        }
    }

    private fun setupRecyclerData(data: RankBean.Result?, type: Int) {
        getRankAdapter().setRankType(type)
        val items = if (type == 0) {
            trimTopThree(data?.level_list)
        } else {
            trimTopThree(data?.gold_list)
        }
        getRankAdapter().submitList(items)

        // The podium views are chosen by the binding's current type; both lists are passed so that
        // bindTopThree can pick one.
        bindTopThree(binding?.type ?: 0, data?.level_list, data?.gold_list)
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.addItemDecoration(LinearSpacingItemDecoration(8f.dpToPx(), 0, false))
            it.adapter = getRankAdapter()
        }
    }

    private fun observeResult() {
        viewModel.rankResult.observe(this) { result ->
            onResultChanged(result)
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_rank

    override fun retry() {
        getData()
    }

    override fun initView() {
        super.initView()
        // The binding must exist before the handlers and setupRecyclerView use it. observeResult
        // and getData run after it, so the first result arrives at a bound view.
        binding = DataBindingUtil.bind(popupImplView)
        binding?.let { binding ->
            binding.setRankData(this)
            binding.type = 0
            binding.setViewModel(viewModel)
            binding.setClickHandler(RankClickActions())
            binding.refreshLayout.setOnRefreshListener {
                onRefreshRequested(binding)
            }
        }
        setupRecyclerView()
        observeResult()
        getData()
    }

    /**
     * Handlers for the layout's data binding; tab 0 is the level ranking and tab 1 is the gold
     * ranking.
     */
    inner class RankClickActions {
        fun onLevelTabClick() = switchRankType(0)
        fun onGoldTabClick() = switchRankType(1)
        fun onCloseClick() = dismiss()
    }
}
