package com.garrilix.common.model.callshow

/**
 * The answer to storing or un-storing a favourite; callers read nothing from it.
 */
class StoreMusicBean
