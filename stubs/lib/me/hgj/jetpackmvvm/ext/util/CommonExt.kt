// Stand-in for JetpackMvvm's common extensions (me.hgj.jetpackmvvm.ext.util, not served): the
// LayoutInflater of a context.
package me.hgj.jetpackmvvm.ext.util

import android.content.Context
import android.view.LayoutInflater

fun getLayoutInflater(context: Context): LayoutInflater? = LayoutInflater.from(context)
