/*
 * A bottom popup that lists the view model's game tasks and refreshes them over its life.
 * onCreate() hooks the observers, onShow() asks for the tasks each time the popup opens, and a
 * reward claim triggers a reload so the row's status changes. The list is rebuilt from scratch on
 * every update. The wallet button and the start buttons dismiss before calling back, and every
 * dismissal ends in onRefresh.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.lxj.xpopup.core.BottomPopupView

/**
 * The game-task drawer: each task with its progress and a button to do it (onStart opens the quiz),
 * to claim its lives (onTaskResult tells whether that worked) or showing it is claimed; the wallet
 * button calls onWallet. Closing it calls onRefresh.
 */
@SuppressLint("ViewConstructor")
class GameTaskDialog(
    activity: Activity,
    private val viewModel: AnswerHomeViewModel,
    private val onStart: () -> Unit,
    private val onWallet: () -> Unit,
    private val onTaskResult: (Boolean) -> Unit,
    private val onRefresh: () -> Unit,
) : BottomPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_game_task

    override fun onCreate() {
        super.onCreate()
        popupImplView.findViewById<View>(R.id.gameTaskWalletTv).setOnClickListener {
            dismiss()
            onWallet()
        }
        popupImplView.findViewById<View>(R.id.gameTaskCloseIv).setOnClickListener { dismiss() }
        // The popup is the lifecycle owner, so updates stop once it is destroyed.
        viewModel.gameTasksResult.observe(this) { showTasks(it) }
        viewModel.taskRewardResult.observe(this) {
            // A null reward means the claim failed; either way the list is reloaded so the
            // statuses match the backend.
            onTaskResult(it != null)
            viewModel.loadGameTasks()
        }
    }

    override fun onShow() {
        super.onShow()
        viewModel.loadGameTasks()
    }

    override fun onDismiss() {
        super.onDismiss()
        onRefresh()
    }

    private fun showTasks(tasks: List<GameTaskBean>?) {
        val list = popupImplView.findViewById<LinearLayout>(R.id.gameTaskListLay)
        // Clearing first keeps a reload from adding a second copy of each row.
        list.removeAllViews()
        tasks?.forEach { task ->
            val row = LayoutInflater.from(context).inflate(R.layout.item_game_task, list, false)
            row.findViewById<TextView>(R.id.gameTaskTitleTv).text =
                "${task.title}（${task.progress ?: 0}/${task.target ?: 0}）  +${task.lives ?: 0}体力"
            val button = row.findViewById<TextView>(R.id.gameTaskButtonTv)
            when (task.status) {
                1 -> {
                    button.text = "领取"
                    // A missing id is sent as an empty string; the request is still made.
                    button.setOnClickListener { viewModel.takeTaskReward(task.id ?: "") }
                }
                2 -> {
                    button.text = "已领取"
                    button.isEnabled = false
                }
                else -> {
                    button.text = "去完成"
                    button.setOnClickListener {
                        dismiss()
                        onStart()
                    }
                }
            }
            list.addView(row)
        }
    }
}
