// Stand-in for JetpackMvvm's BaseViewModel (me.hgj.jetpackmvvm, not served): the base of the app's
// view models. The app calls none of its loading-dialog members, so it is a plain ViewModel.
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
