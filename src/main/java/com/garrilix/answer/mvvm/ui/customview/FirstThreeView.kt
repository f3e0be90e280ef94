/*
 * A vertical LinearLayout that inflates its own layout into itself in init and keeps the three
 * child views for the setters. Each setter writes only one view, and they can be called in any
 * order after construction.
 */
package com.garrilix.answer.mvvm.ui.customview

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.garrilix.answer.R

/**
 * One of the leaderboard's top three: the player's picture, name and score (HTML allowed).
 */
class FirstThreeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val headView: ImageView
    private val nameView: TextView
    private val passView: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_first_three, this, true)
        headView = findViewById(R.id.firstThreeHeadIv)
        nameView = findViewById(R.id.firstThreeNameTv)
        passView = findViewById(R.id.firstThreePassTv)
    }

    fun setHeadImg(url: String) {
        // The placeholder shape stays in view until the picture has loaded.
        Glide.with(headView).load(url).placeholder(R.drawable.shape_rank_head).into(headView)
    }

    fun setName(name: String) {
        nameView.text = name
    }

    fun setPass(pass: String) {
        // The text is parsed as legacy-mode HTML, so callers can colour part of the score with
        // tags.
        passView.text = Html.fromHtml(pass, Html.FROM_HTML_MODE_LEGACY)
    }
}
