/*
 * Adds nothing to BaseViewModel; its class body is empty.
 */
package com.garrilix.cdxcr.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolVideoTypeViewModel : BaseViewModel()
