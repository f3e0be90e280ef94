/*
 * The fragment builds the presenter and the reward ball when its view is created, then passes
 * resume, pause and destroy on to them. HomeStepPresenter receives this fragment as its
 * HomeStepCallback. Its retry, auto-refresh and tool-image calls come back here, and each of them
 * just reloads the step view's data. A task tap opens the random withdraw through
 * HomeRandomTxHelper.
 */
package com.garrilix.walk.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.walk.home.presenter.DpRewardPresenter
import com.garrilix.walk.home.presenter.HomeRandomTxHelper
import com.garrilix.walk.home.presenter.HomeStepPresenter
import unnamed.HomeStepCallback

/**
 * The step home (a HomeActivity tab): hosts HomeStepPresenter and its HomeStepView, and the
 * floating reward ball, which fills while this page is open.
 */
class HomeStepFragment : Fragment(), HomeStepCallback {
    private lateinit var presenter: HomeStepPresenter
    private lateinit var rewardBall: DpRewardPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // These lateinit fields are set here, so any lifecycle call that reaches them before
        // onCreateView would throw.
        presenter = HomeStepPresenter(requireActivity(), this)
        presenter.stepView.onCreate(savedInstanceState)
        rewardBall = DpRewardPresenter(requireActivity())
        rewardBall.onCreate()
        return presenter.stepView.rootView
    }

    override fun onResume() {
        super.onResume()
        presenter.stepView.onResume()
        rewardBall.onResume()
    }

    override fun onPause() {
        // Only the ball is paused, and before super.onPause, since the step view takes no pause
        // call.
        rewardBall.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // Teardown runs in the reverse order of creation: first the ball, then the step view, then
        // super.
        rewardBall.onDestroy()
        presenter.stepView.onDestroy()
        super.onDestroyView()
    }

    override fun requestRetry() {
        presenter.stepView.refreshData()
    }

    override fun onAutoRefresh() {
        presenter.stepView.refreshData()
    }

    override fun onToolImageClick() {
        presenter.stepView.refreshData()
    }

    override fun onTaskClick(task: MainHeaderTaskBean) {
        // The task goes to the shared helper with the two nullable arguments left null.
        HomeRandomTxHelper.getInstance().showRandomTxDialog(requireActivity(), null, task, null)
    }
}
