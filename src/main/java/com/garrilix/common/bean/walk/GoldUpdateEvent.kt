package com.garrilix.common.bean.walk

/**
 * The user's gold changed; the homes read it again from SpHelper's KEY_USER_GOLD.
 */
class GoldUpdateEvent
