/*
 * Models the player lifecycle as a sealed hierarchy in which every state is a singleton object
 * except ENDED, which carries its StopCause. The is* flags let callers test the current state
 * without a when expression.
 */
package fr.telrobex.player.core.state

import fr.telrobex.player.core.video.StopCause
import fr.telrobex.player.util.InternalApi

@InternalApi
sealed class FtvPlayerState {
    object CREATED : FtvPlayerState()
    object READY : FtvPlayerState()
    object LOADING : FtvPlayerState()
    object LOADED : FtvPlayerState()
    object PLAYING : FtvPlayerState()
    class ENDED(val cause: StopCause) : FtvPlayerState()
    object ERROR : FtvPlayerState()

    val isCreated : Boolean get() = this == CREATED
    val isReady : Boolean get() = this == READY
    val isLoading : Boolean get() = this == LOADING
    val isLoaded : Boolean get() = this == LOADED
    val isPlaying : Boolean get() = this == PLAYING
    /**
     * ENDED is a class with a new instance per cause, so it is tested by type rather than by
     * equality.
     */
    val isEnded : Boolean get() = this is ENDED
    val isError : Boolean get() = this == ERROR
}
