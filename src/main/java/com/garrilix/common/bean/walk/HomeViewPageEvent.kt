package com.garrilix.common.bean.walk

/**
 * Asks the home to show one of its pages: the idiom quiz, the answer quiz or the red-packet group.
 */
class HomeViewPageEvent(val page: Int) {
    companion object {
        const val HOME_CCY_PAGE = 1
        const val HOME_DT_PAGE = 2
        const val HOME_HBQ_PAGE = 3
    }
}
