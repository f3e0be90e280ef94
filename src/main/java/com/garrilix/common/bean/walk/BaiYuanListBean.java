package com.garrilix.common.bean.walk;

/**
 * The 100-yuan red envelope's participants (BaiYuanModel); its receivers read no fields.
 */
public class BaiYuanListBean {
}
