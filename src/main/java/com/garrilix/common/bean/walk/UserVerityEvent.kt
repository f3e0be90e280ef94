package com.garrilix.common.bean.walk

/**
 * The SMS phone verification finished, for the screen at position that sent the user there.
 */
class UserVerityEvent(val position: String?)
