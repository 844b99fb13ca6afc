package com.talviren.player.playback.device.exoplayer

import com.talviren.player.playback.device.PlayerException

/**
 * Error raised by [RfExoPlayer] to its listener.
 */
class RfExoPlayerException @JvmOverloads constructor(
    message: String?,
    cause: Throwable? = null
) : PlayerException(message, cause)
