package com.garrilix.common.bean.walk

/**
 * The 100-yuan red envelope's list arrived; its popup shows it.
 */
class BaiYuanTKEvent(val bean: BaiYuanListBean)
