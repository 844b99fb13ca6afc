/*
 * Pairs a media browser id with playback options decoded from an extras Bundle. A null bundle
 * gives options whose fields are all null, not a null playerOptions.
 */
package com.talviren.player.playback.model.options

import android.os.Bundle

data class PlayerMediaOptions(
    val mediaBrowserId: String?,
    val playerOptions: PlayerOptions?,
) {
    companion object {
        fun from(
            mediaBrowserId: String?,
            bundle: Bundle?,
        ) = PlayerMediaOptions(
            mediaBrowserId = mediaBrowserId,
            playerOptions = PlayerOptions.Builder().fromExtras(bundle),
        )
    }
}
