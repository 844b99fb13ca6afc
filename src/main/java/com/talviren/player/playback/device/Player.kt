/*
 * Defines the abstract base for playback devices: subclasses supply state, transport controls,
 * stream position queries, ad hooks and the speed, pitch and silence-skipping parameters. The base
 * holds the listener, a media time manager, the current media identifiers and a destroying flag.
 * Its concrete helpers only assign fields or forward to abstract members, as setStateAsConnecting
 * does by calling setState with STATE_CONNECTING.
 */
package com.talviren.player.playback.device

import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.talviren.player.logger.LogHelper
import com.talviren.player.logger.Logger
import com.talviren.player.playback.data.time.MediaTimeManager

abstract class Player(private val logger: Logger) {
    var playerListener: PlayerListener? = null
        /**
         * Only subclasses can assign the listener directly; outside callers go through setListener
         * and removeListener.
         */
        protected set

    val mediaTimeManager = MediaTimeManager()
    var mediaType = 0
    /**
     * Only ever set to true, by setDestroying; nothing in this class resets it.
     */
    protected var isDestroying = false
    var currentMediaBrowserId: String? = null
    var currentMediaDescription: MediaDescriptionCompat? = null
    abstract val isConnected: Boolean
    abstract var pitchParam: Float
    abstract var skipSilenceParam: Boolean
    abstract var speedParam: Float

    @PlaybackStateCompat.State
    abstract fun getState(): Int

    @PlaybackStateCompat.State
    abstract fun setState(@PlaybackStateCompat.State state: Int)
    abstract suspend fun play(mediaDescription: MediaDescriptionCompat?, startPosition: Long)
    abstract suspend fun play()
    abstract suspend fun pause()
    abstract suspend fun stop(shouldNotify: Boolean, keepPosition: Boolean)
    abstract suspend fun seekTo(position: Long)
    abstract fun updateAdDeviceId(deviceId: String)
    abstract fun updateAdUserConsent(formattedConsent: String)
    abstract fun stopAd()
    abstract fun updateLastKnownStreamPosition()
    abstract fun getBufferedStreamPositionInMillis(): Long
    abstract fun getCurrentStreamPositionInMillis(): Long
    abstract fun getStreamDurationInMillis(): Long
    abstract val isPlayingAdvertisement: Boolean
    abstract val isPlaying: Boolean

    fun setDestroying() {
        logger.d(TAG, "setDestroying")
        isDestroying = true
    }

    fun setStateAsConnecting() {
        logger.d(TAG, "setStateAsConnecting")
        setState(PlaybackStateCompat.STATE_CONNECTING)
    }

    /**
     * Open so subclasses can apply both values together; the base assigns speed first, then pitch,
     * through the abstract setters.
     */
    open fun setSpeedAndPitchParams(speed: Float, pitch: Float) {
        speedParam = speed
        pitchParam = pitch
    }

    public fun updateMediaType(mediaType: Int) {
        this.mediaType = mediaType
    }

    /**
     * Gives isPlayingAdvertisement as a numeric metadata value: 1 while an ad plays, 0 otherwise.
     */
    val metadataAdvertisementKeyValue: Long
        get() = if (isPlayingAdvertisement) 1L else 0L

    fun setListener(playerListener: PlayerListener) {
        this.playerListener = playerListener
    }

    open fun removeListener() {
        playerListener = null
    }

    companion object {
        private val TAG = LogHelper.makeLogTag(Player::class.java)
    }
}
