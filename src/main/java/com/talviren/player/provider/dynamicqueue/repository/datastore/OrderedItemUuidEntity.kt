/*
 * Ties an item uuid to a playlist and a position, persisted by default.
 */
package com.talviren.player.provider.dynamicqueue.repository.datastore

data class OrderedItemUuidEntity(
    val uuid: String,
    val playlistId: Long,
    val index: Int,
    val persisted: Boolean = true,
)
