package unnamed

// 广告回调
interface AdListener {
    /**
     * 关闭广告
     */
    fun onAdClose()

    /**
     * 渲染成功
     */
    fun onAdShow()

    /**
     * 加载成功
     */
    fun onAdLoad()


}
