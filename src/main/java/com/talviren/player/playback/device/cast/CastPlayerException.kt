package com.talviren.player.playback.device.cast

import com.talviren.player.playback.device.PlayerException

/**
 * Error raised by [CastPlayer] to its listener.
 */
class CastPlayerException @JvmOverloads constructor(
    message: String?,
    cause: Throwable? = null
) : PlayerException(message, cause)
