package com.talviren.player.provider.implementation.repository

/**
 * The uuids of the recently played items, most recent first.
 */
interface RecentsRepository {

    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend fun getRecentItemUuids(): List<String>
}
