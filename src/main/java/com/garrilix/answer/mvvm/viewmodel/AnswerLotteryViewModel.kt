package com.garrilix.answer.mvvm.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * The answer lottery page's data, the view model that fragment_answer_lottery's binding names.
 */
class AnswerLotteryViewModel : BaseViewModel()
