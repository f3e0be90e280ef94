/*
 * Drives a sound search screen. A query can come from typing and pressing the keyboard search
 * action, from the title bar's right button, from a history label or from a hot-word grid item,
 * and every one of these paths ends in performSearch. performSearch records the word in the search
 * history, hides the hint and clear views, and publishes the word through
 * eventViewModel.searchWord. An in-memory history list is kept next to a string set persisted
 * under "SEARCH_HISTORY", and hasHistory tracks whether any history is known. LiveData for hot
 * words, hint visibility and a shared tab index steer the hot grid and the ViewPager2 page.
 */
package com.garrilix.cdxcr.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.cdxcr.databinding.ToolFragmentSearchSoundBinding
import com.garrilix.cdxcr.ui.adapter.ToolSoundHotAdapter
import com.garrilix.cdxcr.ui.dialog.DeleteSearchHistoryDialog
import com.garrilix.cdxcr.viewmodel.SearchSoundViewModel
import com.garrilix.common.app.eventViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.bindViewPager2
import com.garrilix.mvvm.ext.init
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.KeyboardUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.SpHelper
import unnamed.StatusBarUtils

class ToolSearchSoundFragment: BaseDbFragment<SearchSoundViewModel,ToolFragmentSearchSoundBinding>() {
    private val soundHotAdapter by lazy { ToolSoundHotAdapter() }
    /**
     * Backs the history labels; searched words are inserted at index 0, while entries loaded from
     * storage arrive in the stored set's iteration order.
     */
    private val searchHistory = mutableListOf<String>()
    /**
     * Set by loadSearchHistory, saveSearchWord and clearHistory; onTextChanged reads it to bring
     * the clear button back when the query is emptied.
     */
    private var hasHistory = false
    /**
     * Paired by index with tabTitles: page 0 shows sound results and page 1 shows video results.
     */
    private val fragments = ArrayList<Fragment>()
    private val tabTitles = ArrayList<String>()
    override fun createObserver() {
        super.createObserver()
        mViewModel.hotWords.observe(viewLifecycleOwner) {
            onHotListChanged(it)
        }
        mViewModel.hintVisible.observe(viewLifecycleOwner){
            onShowHistoryChanged(it)
        }
        // An index with no matching page is ignored by onTabSelected.
        eventViewModel.tabIndex.observeInFragment(this,{
            onTabSelected(it)
        })
    }

    override fun initData() {
        // The result arrives later through the hotWords observer registered in createObserver.
        mViewModel.requestSoundHotList()
        loadSearchHistory()
        tabTitles.add("充电提示音")
        tabTitles.add("视频彩铃")
        fragments.add(ToolSearchSoundResultFragment())
        fragments.add(ToolSearchVideoResultFragment())
        // Both pages are added before init, because init receives this list.
        mDatabind.vpNews.init(this,fragments)

        mDatabind.magicIndicator.bindViewPager2(mDatabind.vpNews,tabTitles,true,3)
        // A limit of 2 keeps the pages beside the visible one alive, so with two pages both stay
        // created.
        mDatabind.vpNews.offscreenPageLimit = 2
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ProxyClick()
        mDatabind.viewModel = mViewModel
        StatusBarUtils.applyStatusBarStyle(mActivity)
        setupHotList()
        // Give the layout a moment before showing the keyboard
        lifecycleScope.launch(Dispatchers.Main) {
            delay(200)
            KeyboardUtils.showSoftInput(mDatabind.etKeyword)
        }
        mDatabind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {

            override fun onLeftClick(titleBar: TitleBar) {
                this@ToolSearchSoundFragment.activity?.finish()
            }

            override fun onRightClick(titleBar: TitleBar) {
                //进行搜索操作
                performSearch(mDatabind.etKeyword.text.toString())
            }
        })

        mDatabind.etKeyword.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch(mDatabind.etKeyword.text.toString())
            }
            // Returning false leaves the action unconsumed, so default editor handling still runs.
            false
        }
        mDatabind.etKeyword.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Each edit sets loading to whether the trimmed text is non-empty. For example, "  "
            // trims to "", so the hint area reappears and the clear button shows only if
            // hasHistory is true.
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                val searchWord = mDatabind.etKeyword.text.toString().trim()
                mViewModel.loading.value = searchWord.isNotEmpty()
                if(searchWord.isEmpty()){
                    mViewModel.hintVisible.value = true
                    mViewModel.clearVisible.value = hasHistory
                }
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })
        // hideKeyboard keeps its default of true in the performSearch call below, so the keyboard
        // is hidden again there.
        mDatabind.labelsView.setOnLabelClickListener { textView, _, _ ->
            mViewModel.keyword.value = textView.text.toString()
            mViewModel.hintVisible.value = false
            mViewModel.clearVisible.value = false
            KeyboardUtils.hideSoftInput(mDatabind.etKeyword)
            performSearch(textView.text.toString())
        }
    }

    private fun onTabSelected(index: Int?){
        // With two pages, an index of 2 leaves the current page unchanged.
        if (index!! < fragments.size) {
            mDatabind.vpNews.currentItem = index
        }
    }

    private fun onShowHistoryChanged(visible: Boolean?){
        // Whenever the hint area is shown, the pager returns to the sound results page.
        if(visible!!){
            mDatabind.vpNews.currentItem = 0
        }
    }
    private fun onHotListChanged(hotWords: List<String>){
        soundHotAdapter.setList(hotWords)
    }

    private fun loadSearchHistory(){
        // The same emptiness check as in saveSearchWord, so history cleared by clearHistory loads
        // as nothing.
        if(SpHelper.getStringSet("SEARCH_HISTORY").isNotEmpty()){
            val storedHistory = SpHelper.getStringSet("SEARCH_HISTORY")
            for (history in storedHistory){
                searchHistory.add(history)
            }
            // These values change only when stored history is non-empty; otherwise they keep their
            // previous values.
            mViewModel.clearVisible.value = searchHistory.isNotEmpty()
            hasHistory = searchHistory.isNotEmpty()
            mDatabind.labelsView.setLabels(searchHistory)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupHotList() {
        // 热门搜索词
        mDatabind.rvSoundHot.init(
            GridLayoutManager(context,2),
            soundHotAdapter,
            false
        )
        // Setting keyword first gives the view model the tapped word before the search runs.
        soundHotAdapter.setOnItemClickListener {  adapter, view, position ->
            mViewModel.keyword.value = soundHotAdapter.data[position]
            performSearch(soundHotAdapter.data[position])
        }

    }

    /**
     * The hideKeyboard branch runs before the empty check. Even an empty query therefore hides the
     * keyboard, clears focus and sets defaultVisible to false, or sets defaultVisible to true when
     * hideKeyboard is false.
     */
    private fun performSearch(query: String,hideKeyboard: Boolean = true) {
        // 隐藏键盘
        val searchEditText = mDatabind.etKeyword
        if(hideKeyboard){
            KeyboardUtils.hideSoftInput(searchEditText)
            mViewModel.defaultVisible.value = false
            searchEditText.clearFocus()
        }else{
            mViewModel.defaultVisible.value = true
        }
        if (android.text.TextUtils.isEmpty(query)) return

       saveSearchWord(query)
        // 显示搜索结果
        mViewModel.hintVisible.value = false
        mViewModel.clearVisible.value = false
        // The word is sent through the shared event view model and also stored under
        // "SEARCH_WORD", which onDestroy blanks again.
        eventViewModel.searchWord.setValue(query)
        SpHelper.put( "SEARCH_WORD", query)

    }


    private fun saveSearchWord(word: String){
        searchHistory.add(0,word)
        mDatabind.labelsView.setLabels(searchHistory)
        // A new set is built from the word plus the stored entries and written back, so the set
        // returned by getStringSet is never modified.
        val sets = hashSetOf<String>()
        sets.add(word)
        // After clearHistory this key holds an empty set, so the stored set is merged in only when
        // it is not empty.
        if(SpHelper.getStringSet("SEARCH_HISTORY").isNotEmpty()){
            sets.addAll(SpHelper.getStringSet("SEARCH_HISTORY"))
        }
        SpHelper.putStringSet("SEARCH_HISTORY",sets)
        mViewModel.clearVisible.value = true
        hasHistory = true
    }

    /**
     * Called only from the delete-history dialog's callback. It empties both the stored set and
     * the shown labels.
     */
    private fun clearHistory(){
        // Writes an empty set, which the emptiness checks in loadSearchHistory and saveSearchWord
        // treat as no history.
        SpHelper.putStringSet("SEARCH_HISTORY", setOf())
        searchHistory.clear()
        mDatabind.labelsView.setLabels(searchHistory)
        mViewModel.clearVisible.value = false
        hasHistory = false
    }
    inner class ProxyClick() {

        fun clearInput() {
            mViewModel.keyword.value = ""

        }

        /**
         * The dialog receives clearHistory as its callback.
         */
        fun showDeleteHistoryDialog() {

            val dialog =
                 XPopup.Builder(mActivity)

                    .asCustom( DeleteSearchHistoryDialog(mActivity){
                            clearHistory()
                    })
            dialog.show()

        }
        fun focusInput(){
            // Marks the box focusable and shows the default area, but neither requests focus nor
            // opens the keyboard.
            mDatabind.etKeyword.isFocusable = true
            mViewModel.defaultVisible.value = true
        }


    }
    override fun onDestroy() {
        super.onDestroy()
        // Blanks the persisted query so it does not remain stored after the fragment is gone.
        SpHelper.put("SEARCH_WORD", "")
    }

    override fun onPause() {
        super.onPause()
        // Counterpart to the delayed keyboard show in initView, so the keyboard does not stay open
        // while the screen is paused.
        KeyboardUtils.hideSoftInput(mDatabind.etKeyword)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
