/*
 * Shared contract of the network and offline senders. onError defaults to doing nothing, so
 * callers may omit it.
 */
package fr.evdevio.streamingtagkotlin.hit.hitsender

import fr.evdevio.streamingtagkotlin.hit.Hit

/**
 * Sends one hit; [onError] is told when the hit could not be sent.
 */
interface HitSender {
    suspend fun sendHit(hit: Hit, onError: suspend (Exception) -> Unit = {})
}
