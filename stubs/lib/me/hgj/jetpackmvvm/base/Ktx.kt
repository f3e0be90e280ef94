// Stand-in for JetpackMvvm's Ktx (me.hgj.jetpackmvvm, not served): holds the Application.
package me.hgj.jetpackmvvm.base

import android.app.Application

object Ktx {
    lateinit var app: Application
}
