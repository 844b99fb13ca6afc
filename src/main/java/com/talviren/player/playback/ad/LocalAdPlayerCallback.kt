/*
 * Turns IMA ad player events into AdPlayerCallback calls and keeps playback at speed 1 and pitch 1
 * while an ad runs. Play and buffering save the current speed and pitch once, then force both to
 * 1. End and error restore the saved pair and clear it. All other events are ignored.
 */
package com.talviren.player.playback.ad

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate

class LocalAdPlayerCallback(private val callback: AdPlayerCallback) :
    VideoAdPlayer.VideoAdPlayerCallback {
    private var initialSpeed: Float? = null
    private var initialPitch: Float? = null

    override fun onPlay(adMediaInfo: AdMediaInfo) {
        setSpeedAndPitchForAd()
        callback.onAdStatusChanged(adMediaInfo)
    }

    override fun onAdProgress(adMediaInfo: AdMediaInfo, videoProgressUpdate: VideoProgressUpdate) {}

    override fun onError(adMediaInfo: AdMediaInfo) {
        resetSpeedAndPitch()
        callback.onAdStatusChanged(adMediaInfo)
    }

    override fun onPause(adMediaInfo: AdMediaInfo) {}

    override fun onEnded(adMediaInfo: AdMediaInfo) {
        resetSpeedAndPitch()
        callback.onAdStatusChanged(adMediaInfo)
    }

    override fun onContentComplete() {}

    override fun onLoaded(adMediaInfo: AdMediaInfo) {
        // Do nothing
    }

    override fun onVolumeChanged(adMediaInfo: AdMediaInfo, percentage: Int) {}

    override fun onBuffering(adMediaInfo: AdMediaInfo) {
        setSpeedAndPitchForAd()
        callback.onAdStatusChanged(adMediaInfo)
    }

    override fun onResume(adMediaInfo: AdMediaInfo) {
        // Do nothing
    }

    private fun resetSpeedAndPitch() {
        val pitch = initialPitch
        val speed = initialSpeed
        // Restores only when a pair was saved, so an error before any play sends nothing.
        if (pitch != null && speed != null) {
            callback.onSpeedAndPitchParamChanged(speed, pitch)
        }
        initialPitch = null
        initialSpeed = null
    }

    private fun setSpeedAndPitchForAd() {
        // Captures only the first time after a reset. With a user speed of 1.5, onPlay saves 1.5,
        // a later onBuffering keeps it, and onEnded restores 1.5.
        if (initialPitch == null && initialSpeed == null) {
            initialPitch = callback.getCurrentPitch()
            initialSpeed = callback.getCurrentSpeed()
            callback.onSpeedAndPitchParamChanged(1f, 1f)
        }
    }
}
