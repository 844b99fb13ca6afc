/*
 * Wraps a content MediaSource in an AdsMediaSource driven by an IMA ads loader, and guards each ad
 * request with a four-second timer on the main coroutine scope. Three things cancel the timer: an
 * ad status change from LocalAdPlayerCallback, any IMA ad event, or the attached player reaching
 * STATE_READY. If none comes in time, the caller's timeout callback runs. The last reported ad
 * media info is kept so skipAd can stop that ad.
 */
package com.talviren.player.playback.ad

import android.content.Context
import android.net.Uri

import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.talviren.player.logger.Logger

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DefaultLocalAdsLoader(
    private val context: Context,
    private val logger: Logger,
    private val dataSourceFactory: DataSource.Factory,
) : LocalAdsLoader {
    private val localAdPlayerCallback = LocalAdPlayerCallback(
        object : AdPlayerCallback {
            // Records the ad so skipAd can stop it. It also cancels the timer, because a status
            // change means the ad started, buffered, ended or failed.
            override fun onAdStatusChanged(imaAdMediaInfo: AdMediaInfo) {
                adMediaInfo = imaAdMediaInfo
                job?.cancel()
                adPlayerCallback?.onAdStatusChanged(imaAdMediaInfo)
            }

            override fun onSpeedAndPitchParamChanged(speed: Float, pitch: Float) {
                adPlayerCallback?.onSpeedAndPitchParamChanged(speed, pitch)
            }

            override fun getCurrentSpeed(): Float = adPlayerCallback?.getCurrentSpeed() ?: 1f

            override fun getCurrentPitch(): Float = adPlayerCallback?.getCurrentPitch() ?: 1f
        },
    )

    private val adsLoader: ImaAdsLoader =
        ImaAdsLoader.Builder(context)
            .setVideoAdPlayerCallback(localAdPlayerCallback)
            .setAdEventListener { adEvent: AdEvent ->
                logger.w(TAG, adEvent.ad)
                logger.w(TAG, adEvent.adData)
                // Any ad event cancels the timeout, so a slow load that still produces events is
                // not treated as timed out.
                job?.cancel()
            }
            .build()

    private var adPlayerCallback: AdPlayerCallback? = null
    private var isAdsLoadingTimeout = false
    private var job: Job? = null
    private var player: Player? = null
    private var adMediaInfo: AdMediaInfo? = null

    override suspend fun loadAd(
        source: MediaSource,
        uri: Uri,
        loadTimeoutCallback: suspend () -> Unit,
    ): MediaSource =
        if (!isAdsLoadingTimeout) {
            // Only one timer exists at a time; each request cancels the previous one before
            // starting its own.
            job?.cancel()
            job =
                MainScope().launch {
                    delay(ADS_TIMEOUT)
                    isAdsLoadingTimeout = true
                    loadTimeoutCallback()
                    isAdsLoadingTimeout = false
                }
            createAdsMediaSource(source, uri)
        } else {
            source
        }

    private fun createAdsMediaSource(source: MediaSource, uri: Uri): AdsMediaSource =
        AdsMediaSource(
            source,
            DataSpec(uri),
            (player as ExoPlayer?)?.audioSessionId ?: 0,
            ProgressiveMediaSource.Factory(dataSourceFactory),
            adsLoader,
            DummyAdViewProvider(context),
        )

    override fun setAdPlayerCallback(callbacks: AdPlayerCallback) {
        adPlayerCallback = callbacks
    }

    override fun setPlayer(player: Player?) {
        // Passing null removes the listener from the current player before that player is dropped.
        // The IMA loader always gets the same player as this class.
        if (player == null) {
            this.player?.removeListener(exoPlayerListener)
        }
        this.player = player
        player?.addListener(exoPlayerListener)
        adsLoader.setPlayer(this.player)
    }

    override fun skipAd() {
        adMediaInfo?.let { adMediaInfo ->
            adsLoader.adDisplayContainer?.player?.stopAd(adMediaInfo)
        }
        // Cleared even when no ad was tracked, so a repeated skipAd does nothing.
        adMediaInfo = null
    }

    private val exoPlayerListener =
        object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_READY) {
                    job?.cancel()
                }
            }
        }

    companion object {
        private const val ADS_TIMEOUT: Long = 4_000L
        private val TAG = DefaultLocalAdsLoader::class.java.simpleName
    }
}
