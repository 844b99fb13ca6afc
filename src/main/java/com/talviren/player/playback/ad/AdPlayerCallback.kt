/*
 * Implemented by the player side and called by the ads loader.
 */
package com.talviren.player.playback.ad

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo

/**
 * What the ads loader reports to the player: ad status changes, and the speed and pitch it saves
 * and restores around an ad.
 */
interface AdPlayerCallback {
    fun onAdStatusChanged(imaAdMediaInfo: AdMediaInfo)
    fun onSpeedAndPitchParamChanged(speed: Float, pitch: Float)
    /**
     * Both getters give the values the loader later passes back through
     * onSpeedAndPitchParamChanged.
     */
    fun getCurrentSpeed(): Float
    fun getCurrentPitch(): Float
}
