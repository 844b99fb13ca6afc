/*
 * Polls an ad-insertion tracking service every 20 seconds and maps its clickthrough events to the
 * whole playback seconds they cover. maybeShowClickThrough reads that map at the reported position
 * to toggle the clickthrough button and the ad-break analytics, and onClickThroughClick opens the
 * url found there. Polling runs as a chain of coroutines, and the pending one is held in
 * currentJob so that stop and resume can cancel it.
 */
package fr.telrobex.player.manager

import android.content.Context

import fr.telrobex.player.core.scheduler.DaiRetriever
import fr.telrobex.player.ui.UiManager
import fr.telrobex.player.util.IntentUtil
import fr.telrobex.player.webservice.model.mediatailor.MediaTailorTracking

import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DaiManagerImpl(
    val context: Context,
    private val uiManager: UiManager,
    private val daiRetriever: DaiRetriever,
    override val coroutineContext: CoroutineContext,
    private val analyticsManager: AnalyticsManager
) : DaiManager,
    CoroutineScope {

    private var url: String? = null
    private var currentJob: Job? = null
    /**
     * Maps a whole second to the first beacon url of its event. The map is rebuilt from scratch
     * after each poll, so seconds from an older response vanish once a new one arrives.
     */
    private var daiPositions = HashMap<Int, String>()
    private var daiAds: MediaTailorTracking? = null
    private var isPlayingDai: Boolean = false
    private var clickThroughUrl: String? = null
    private val watchTime = WatchTime()
    /**
     * Holds when the next poll is due, in epoch milliseconds. It stays 0 until the first poll
     * completes, so a resume before then polls at once.
     */
    internal var nextHitTime: Long = 0

    override fun startPolling(url: String) {
        this.url = url
        startPollingWithDelay(url, 0)
    }

    override fun resumePolling() {
        // After stopPolling(true) there is no url to poll, so nothing is restarted.
        if (url == null) return
        currentJob?.cancel()
        // Waits only for the rest of the current cycle. For example, a poll due at 100 000 ms that
        // is resumed at 95 000 ms starts after 5 000 ms, and an overdue poll starts immediately.
        startPollingWithDelay(url, (nextHitTime - System.currentTimeMillis()).coerceAtLeast(0))
    }

    /**
     * With clear false, the url and positions are kept, so clickthrough lookups keep working
     * after polling stops.
     */
    override fun stopPolling(clear: Boolean) {
        currentJob?.cancel()
        if (clear) {
            url = null
            currentJob = null
            daiPositions.clear()
        }
    }

    override fun maybeShowClickThrough(currentPosition: Int) {
        clickThroughUrl = daiPositions[currentPosition]

        val clickThrough = clickThroughUrl != null
        uiManager.showClickthrough(clickThrough)
        // Analytics fire only on a change of state and only while a url is set. isPlayingDai is
        // still updated without one.
        if(url != null){
            if(!isPlayingDai && clickThrough )
            {
                watchTime.reset()
                analyticsManager.onDaiStarted()
            }
            else if (isPlayingDai && !clickThrough) {
                analyticsManager.onDaiStopped(watchTime.valueInMs)
            }
        }
        isPlayingDai = clickThrough
        if (clickThrough) {
            watchTime.update(currentPosition)
        }
    }

    override fun onClickThroughClick() {
        clickThroughUrl?.let {
            IntentUtil.openUrl(context, it)
        }
    }
    internal fun startPollingWithDelay(url: String?, delay: Long) {
        // The recursive call launches a new coroutine in this class's scope, not a child
        // coroutine, and replaces currentJob. Cancelling currentJob therefore targets the cycle
        // that is still pending.
        currentJob = launch {
            delay(delay)
            pollAdsClickThrough(url)
            nextHitTime = nextHitTime()
            startPollingWithDelay(url, HIT_DELAY)
        }
    }

    internal fun nextHitTime(): Long {
        return System.currentTimeMillis() + HIT_DELAY
    }

    /**
     * With no url, nothing is polled and the previous positions remain.
     */
    internal suspend fun pollAdsClickThrough(url: String?) {
        url?.let {
            daiAds = daiRetriever.pollDai(it)
            fillPositions()
        }
    }

    private fun fillPositions() {
        daiPositions.clear()
        daiAds?.avails?.let { avails ->
            if (avails.isNotEmpty()) {
                for (avail in avails) {
                    for (ad in avail.ads) {
                        for (event in ad.trackingEvents) {
                            if (event.eventType == DAI_EVENT_TYPE) {
                                // Times are rounded to whole seconds and the end is exclusive. For
                                // example, a start of 10.4 s with a duration of 3.3 s gives 10
                                // until 14, filling seconds 10, 11, 12 and 13.
                                val startTime = event.startTimeInSeconds.roundToInt()
                                val endTime =
                                    (event.startTimeInSeconds + event.durationInSeconds).roundToInt()
                                for (position in startTime until endTime) {
                                    if (event.beaconUrls.isNotEmpty()) {
                                        // Only the first beacon url is kept. An event that
                                        // overlaps an earlier one overwrites the seconds they
                                        // share.
                                        daiPositions[position] = event.beaconUrls[0]
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The value is in milliseconds, as delay expects, so polls are twenty seconds apart.
         */
        private const val HIT_DELAY: Long = 20000
        private const val DAI_EVENT_TYPE = "clickThrough"
    }
}
