// Stand-in for ExoPlayer's IMA extension (extension-ima is not served): an ads loader that never
// finds an ad ("no fill"). It hands the content an ad playback state with no ad group, so
// AdsMediaSource plays the content at once.
package com.google.android.exoplayer2.ext.ima

import android.content.Context
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.exoplayer2.source.ads.AdsLoader
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.ui.AdViewProvider
import com.google.android.exoplayer2.upstream.DataSpec
import java.io.IOException

class ImaAdsLoader private constructor() : AdsLoader {

    /** No IMA display container exists without the IMA extension. */
    val adDisplayContainer: AdDisplayContainer? = null

    override fun setPlayer(player: Player?) {}

    override fun release() {}

    override fun setSupportedContentTypes(vararg contentTypes: Int) {}

    override fun start(
        adsMediaSource: AdsMediaSource,
        adTagDataSpec: DataSpec,
        adsId: Any,
        adViewProvider: AdViewProvider,
        eventListener: AdsLoader.EventListener
    ) {
        // Reports an ad playback state with no ad groups at once, unlike IMA's loader, which
        // requests ads from the ad tag through the IMA SDK.
        eventListener.onAdPlaybackState(AdPlaybackState(adsId))
    }

    override fun stop(adsMediaSource: AdsMediaSource, eventListener: AdsLoader.EventListener) {}

    override fun handlePrepareComplete(adsMediaSource: AdsMediaSource, adGroupIndex: Int, adIndexInAdGroup: Int) {}

    override fun handlePrepareError(
        adsMediaSource: AdsMediaSource,
        adGroupIndex: Int,
        adIndexInAdGroup: Int,
        exception: IOException
    ) {}

    class Builder(@Suppress("UNUSED_PARAMETER") context: Context) {
        fun setVideoAdPlayerCallback(callback: VideoAdPlayer.VideoAdPlayerCallback): Builder = this
        fun setAdEventListener(listener: AdEvent.AdEventListener): Builder = this
        fun build(): ImaAdsLoader = ImaAdsLoader()
    }
}
