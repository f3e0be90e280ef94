package com.garrilix.answer.mvvm.ui.fragment

import androidx.fragment.app.Fragment

/**
 * The answer lottery page, the host that fragment_answer_lottery's binding names.
 */
class AnswerLotteryFragment : Fragment()
