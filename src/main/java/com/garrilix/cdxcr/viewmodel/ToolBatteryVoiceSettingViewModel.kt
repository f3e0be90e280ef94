/*
 * Empty view model that adds nothing to BaseViewModel.
 */
package com.garrilix.cdxcr.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolBatteryVoiceSettingViewModel:BaseViewModel() {
}
