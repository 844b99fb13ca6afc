package fr.telrobex.player.ads

import android.view.View
import android.widget.FrameLayout
import com.npaw.youbora.lib6.adapter.AdAdapter
import fr.telrobex.player.config.FtvPlayerAttrs
import fr.telrobex.player.core.init.FtvVideoSession
import fr.telrobex.player.core.state.ActivityState
import fr.telrobex.player.manager.AudioFocusManager
import fr.telrobex.player.manager.EventsManager

/**
 * Drives ad playback alongside the main media and reports back through Listener.
 */
interface AdsPlayer {
    fun requestAds()
    fun switchDisplayView(adDisplayContainer: FrameLayout)
    /**
     * Init player with adsMedia and fill the ad info into [listener]
     */
    fun initAds(
        attrs: FtvPlayerAttrs,
        session: FtvVideoSession,
        adDisplayContainer: FrameLayout,
        listener: Listener,
        safetyRatio: FloatArray?,
        eventsManager: EventsManager,
        audioFocusManager: AudioFocusManager
    )

    fun setObstructionViews(obstructionViews: List<View>)
    /**
     * Ask to play preroll
     */
    fun launchPreroll()

    /**
     * Ask to pause player
     */
    fun pause(userTriggered: Boolean = true)

    fun onParentActivityStateChanged(activityState: ActivityState)

    /**
     * Ask player to play
     */
    fun play()
    fun mute(isMuted: Boolean)
    fun onAdsClicked()

    fun onMediaStateChanged(state: MediaState)
    /**
     * The caller sets isMidroll to tell midroll positions apart from other position updates.
     */
    fun onMediaPositionUpdated(position: Int, isMidroll: Boolean)
    /**
     * Gives the player the ad request parameters. A null midrollCapping means no capping value was
     * supplied.
     */
    fun onAdsRetrieved(
        vastUrl: String,
        reportedDomain: String,
        siteSectionId: String,
        videoAssetId: String,
        midrollCapping: Int?,
        isTestEnabled: Boolean
    )

    fun release()

    /**
     * AdsPlayer listener interface
     */
    interface Listener {
        /**
         * Release ftvPlayer control (play button, seek actions, time labels)
         */
        fun releaseControl(releaseControl: Boolean, releaseSeek: Boolean, releaseTime: Boolean)
        /**
         * Ask media player to show clickthrough ad
         */
        fun displayClickThrough(display: Boolean)

        /**
         * Ask media player to show midroll countdown
         */
        fun displayMidrollCountdown(display: Boolean, adPodPosition: Int)

        /**
         * Ask media player to update midroll countdown
         */
        fun onCountdownUpdated(countDown: Int)

        /**
         * Called when the ad adapter is ready
         */
        fun <T> onAdapterReady(adapter: AdAdapter<T>)

        /**
         * Called at first ad impression, with ad info
         */
        fun onFirstImpression(adsType: AdsType, adPodPosition: Int?, adsPodSize: Int?)


        /**
         * Ask media player to buffer
         */
        fun onBufferingStart()

        /**
         * Ask media player to end buffering
         */
        fun onBufferingEnd()

        /**
         * Called when media ([FtvPlayer]) should start
         */
        fun onMediaResumed()

        /**
         * Called when media ([FtvPlayer]) paused
         */
        fun onMediaPaused()

        /**
         * Called when a midroll starts
         */
        fun onStartMidroll()

        /**
         * Request to UI an error with message [msg]
         */
        fun onError(msg: String)

        /**
         * Request UI media player to stop
         */
        fun onMediaStopped(savedPosition: Int, duration: Int, currentAds: Int?, totalAds: Int?)
    }
}
