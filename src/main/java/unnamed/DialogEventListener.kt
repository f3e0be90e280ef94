package unnamed

/**
 * Told how binding the user's Alipay account (WithdrawHelper.bindAlipay) ended.
 */
interface DialogEventListener {
    fun onBindAlipaySuccess()

    fun onBindAlipayFailed(message: String?)
}
