/*
 * Describes a playlist with optional titles; unpersisted by default, creation time stamped at
 * construction.
 */
package com.talviren.player.provider.dynamicqueue.repository.datastore

data class PlaylistEntity(
    val id: Long = 0,
    val title: String? = null,
    val subTitle: String? = null,
    val persisted: Boolean = false,
    val createAt: Long = System.currentTimeMillis(),
)
