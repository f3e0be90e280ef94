/*
 * Serializable description of one track: name, audio URL and image URL.
 */
package com.garrilix.common.music

import java.io.Serializable

data class MusicData(
    val musicName: String,
    val musicUrl: String,
    val imageUrl: String,
) : Serializable
