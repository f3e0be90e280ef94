package com.garrilix.common.bean.walk

/**
 * The SMS phone verification finished (isSuccess when the code was right), for the screen at
 * position that sent the user there.
 */
class UserVerityEvent(val position: String?, val isSuccess: Boolean)
