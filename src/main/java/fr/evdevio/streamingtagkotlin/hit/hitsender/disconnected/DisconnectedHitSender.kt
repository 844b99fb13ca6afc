/*
 * Offline sender: it serializes the hit to JSON and inserts one row through the shared
 * TagDatabase's HitRequestDao. The row also carries the session's cmsVI and the auth response type
 * as text, so rows can be read back without decoding the JSON.
 */
package fr.evdevio.streamingtagkotlin.hit.hitsender.disconnected

import fr.evdevio.streamingtagkotlin.hit.Hit
import fr.evdevio.streamingtagkotlin.hit.hitsender.HitSender
import fr.evdevio.streamingtagkotlin.hit.hitsender.disconnected.persistence.TagDatabase
import fr.evdevio.streamingtagkotlin.hit.hitsender.disconnected.persistence.model.HitRequest
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Stores the hit in the tag database, stamped with its creation time, until
 * DisconnectedModeHandler sends it once the network is back.
 */
class DisconnectedHitSender : HitSender {

    override suspend fun sendHit(hit: Hit, onError: suspend (Exception) -> Unit) {
        try {
            // The first access builds the database from ContextHolder.context. If setContext has
            // not run, that throws inside this try and goes to onError.
            TagDatabase.instance.hitRequestDao().insert(
                HitRequest(
                    serializedHit = Json.encodeToString(hit),
                    cmsVI = hit.authResponse.cmsVI,
                    authResponseType = hit.authResponse.responseType.toString(),
                    creationTS = System.currentTimeMillis()
                )
            )
        } catch (e: Exception) {
            // Exceptions from serializing, opening the database or inserting are passed to onError
            // instead of reaching the caller.
            onError(e)
        }
    }
}
