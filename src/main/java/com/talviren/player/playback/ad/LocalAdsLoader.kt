/*
 * Contract for wrapping a content source with ads under a load timeout, tracking the player,
 * receiving ad status callbacks and skipping the current ad.
 */
package com.talviren.player.playback.ad

import android.net.Uri

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource

interface LocalAdsLoader {
    suspend fun loadAd(
        source: MediaSource,
        uri: Uri,
        loadTimeoutCallback: suspend () -> Unit,
    ): MediaSource

    fun setAdPlayerCallback(callbacks: AdPlayerCallback)
    fun setPlayer(player: Player?)
    fun skipAd()
}
