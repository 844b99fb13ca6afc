/*
 * Records one playback event's position, offset, state and type, with previous position and rank
 * left mutable so they can be set after construction.
 */
package fr.evdevio.streamingtagkotlin.hit

import fr.evdevio.streamingtagkotlin.enumeration.EventState
import fr.evdevio.streamingtagkotlin.enumeration.EventType
import fr.evdevio.streamingtagkotlin.providers.user.UserInfoProvider
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class StreamingEvent(
    val position: Int = 0,
    val offset: Int?,
    val eventState: EventState,
    val eventType: EventType,
    @Transient
    var userInfoProvider: UserInfoProvider? = null,
    var previousPosition: Int? = null,
    var rank: Int? = null,
)
