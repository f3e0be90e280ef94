// Stand-in for JetpackMvvm's view extensions (me.hgj.jetpackmvvm.ext.view, not served).
package me.hgj.jetpackmvvm.ext.view

import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}
