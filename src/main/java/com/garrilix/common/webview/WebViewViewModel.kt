package com.garrilix.common.webview

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * The view model of the web pages; the pages keep their state in the web view.
 */
class WebViewViewModel : BaseViewModel()
