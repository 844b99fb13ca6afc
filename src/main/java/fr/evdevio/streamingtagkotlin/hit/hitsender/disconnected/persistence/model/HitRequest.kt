package fr.evdevio.streamingtagkotlin.hit.hitsender.disconnected.persistence.model

/**
 * A hit stored while offline: its JSON, the session it belongs to and when it was made.
 */
data class HitRequest(
    val id: Int = 0,
    val serializedHit: String,
    val cmsVI: String,
    val authResponseType: String,
    val creationTS: Long
)
