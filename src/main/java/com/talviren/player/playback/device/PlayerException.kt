/*
 * Base player error; JvmOverloads adds a message-only constructor for Java callers.
 */
package com.talviren.player.playback.device

open class PlayerException @JvmOverloads constructor(
    message: String?,
    cause: Throwable? = null
) : Exception(message, cause)
