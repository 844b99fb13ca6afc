/*
 * Prepares an FtvVideo for playback through a fixed sequence of remote steps and returns the
 * outcome as a Scheduler.Result. execute resolves the user's country, hands it to the content
 * retriever and runs the gateway call. It then optionally fetches DAI tracking data, tokenizes,
 * publishes the ads plan to the listener and validates the video path, each step changing the same
 * FtvVideo. Broadcast times and highlights load in background coroutines that execute does not
 * wait for. Progress goes to eventsManager as start and end events, and non-fatal
 * FtvPlayerExceptions from geolocation and tokenization are reported there without stopping
 * preparation.
 */
package fr.telrobex.player.core.scheduler

import android.content.Context

import fr.telrobex.player.ads.AdsConfig
import fr.telrobex.player.core.error.FtvPlayerError
import fr.telrobex.player.core.exception.FtvPlayerException
import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.manager.EventsManager
import fr.telrobex.player.tracking.consent.FtvConsent
import fr.telrobex.player.tracking.tracker.VideoInitEventType
import fr.telrobex.player.util.MarkerUtils
import fr.telrobex.player.util.TimeshiftUtil
import fr.telrobex.player.util.logger.Log
import fr.telrobex.player.webservice.model.gateway.InfoOeuvre

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * eventsManager and coroutineScope are optional; without a scope the background broadcast-time and
 * highlight loads never run.
 */
class SchedulerImpl(
    private val context: Context,
    private val abTestRetriever: ABTestRetriever,
    private val geoLocator: GeoLocator,
    private val contentRetriever: ContentRetriever,
    private val tokenizer: Tokenizer,
    private val videoPathValider: VideoPathValider,
    private val daiRetriever: DaiRetriever?,
    internal val eventsManager: EventsManager? = null,
    internal val coroutineScope: CoroutineScope? = null,
    private val epgRequestState: EpgRequestState
) : Scheduler {

    /**
     * Receives onAdsPlanReceived; while null, the ads plan is dropped.
     */
    override var listener: Scheduler.Listener? = null

    private fun loadABTests() {
    }

    // Non-fatal errors fall back to the default country code
    private suspend fun geolocCall(): String {
        eventsManager?.onVideoInitEvent(VideoInitEventType.GEOLOC_START)
        // The exception is rethrown when its error is null or marked fatal; only an explicit fatal
        // == false is reported and swallowed.
        return try {
            geoLocator.getUserCountryCode()
        } catch (ex: FtvPlayerException) {
            if (ex.error?.fatal != false) throw ex else {
                eventsManager?.onError(ex)
                DEFAULT_COUNTRY_CODE
            }
        }
    }

    private suspend fun gatewayCall(video: FtvVideo, countryCode: String) {
        eventsManager?.onVideoInitEvent(VideoInitEventType.GATEWAY_START)
        contentRetriever.retrieve(video, countryCode)
        eventsManager?.onVideoInitEvent(VideoInitEventType.GATEWAY_END)
    }

    internal suspend fun loadBroadcastTime(video: FtvVideo): Boolean {
        val sequence = video.infoOeuvre?.id
        // Returns false without any request unless timeshift mode is AUTO and the work id is
        // non-empty.
        if (video.infoOeuvre?.timeshiftMode != InfoOeuvre.TimeshiftMode.AUTO || sequence.isNullOrEmpty()) {
            return false
        }

        // An empty flat broadcast-time list is stored as null and true is still returned, so the
        // result means the lookup ran, not that segments exist.
        val broadcastTime = contentRetriever.retrieveBroadcastTimes(video, epgRequestState)
            ?.takeUnless { it.flatBroadcastTimes.isEmpty() }
        video.media?.segmentList = broadcastTime
        return true
    }

    internal suspend fun loadHighlights(video: FtvVideo) {
        video.media?.highlightList = contentRetriever.retrieveHighlights(video)
    }

    private suspend fun tokenize(video: FtvVideo) {
        eventsManager?.onVideoInitEvent(VideoInitEventType.TOKENIZER_START)
        try {
            tokenizer.tokenize(video)
        } catch (ex: FtvPlayerException) {
            // Same fatal rule as geolocCall; TOKENIZER_END is still emitted after a non-fatal
            // error.
            if (ex.error?.fatal != false) throw ex else eventsManager?.onError(ex)
        }
        eventsManager?.onVideoInitEvent(VideoInitEventType.TOKENIZER_END)
    }

    private suspend fun retrieveDAI(video: FtvVideo, consent: FtvConsent?) {
        eventsManager?.onVideoInitEvent(VideoInitEventType.DAI_RETRIEVER_START)
        // With no daiRetriever, trackingUrl is overwritten with null.
        video.trackingUrl = daiRetriever?.retrieveDai(video, consent?.freeWheelConsent)
    }

    private fun pathValider(video: FtvVideo, countryCode: String) {
        eventsManager?.onVideoInitEvent(VideoInitEventType.PATH_VALIDER_START)
        videoPathValider.valid(video, countryCode)
    }

    private fun adsRetrieverCall(video: FtvVideo) {
        if (AdsConfig.isAdsEnabled(video.adsConfig?.adsOption)) {
            val duration = video.infoOeuvre?.realDuration ?: 0
            // Missing ids become empty strings and a null preview6h becomes false; nothing is sent
            // when infoOeuvre or listener is null.
            video.infoOeuvre?.apply {
                listener?.onAdsPlanReceived(
                    csid = csid ?: "",
                    caid = caid ?: "",
                    afid = afid ?: "",
                    sfid = sfid ?: "",
                    duration = duration,
                    preview6h = preview6h == true
                )
            }
        }
    }

    override suspend fun execute(video: FtvVideo, consent: FtvConsent?): Scheduler.Result {
        return try {
            // Offline videos skip every remote step: the manifest url is copied and GATEWAY_END is
            // emitted without a matching GATEWAY_START.
            if (video.type == FtvVideo.Type.OFFLINE) {
                video.media?.originalManifestUrl = video.media?.url
                eventsManager?.onVideoInitEvent(VideoInitEventType.GATEWAY_END)
                return Scheduler.Result.Success(video)
            }

            Log.v(LOG_TAG, "Scheduler prepare: $video")
            loadABTests()

            val countryCode = geolocCall()
            // Set before gatewayCall and the background loads, which all go through
            // contentRetriever.
            contentRetriever.countryCode = countryCode

            gatewayCall(video, countryCode)

            // Not awaited, so success can be returned before segmentList is set. The load runs on
            // IO and marker merging resumes on Main; BROADCAST_TIME_START fires only when the load
            // ran and media duration is positive, so a duration of 0 skips both the merge and the
            // event.
            coroutineScope?.launch(Dispatchers.Main) {
                val loadedTimeShift = withContext(coroutineScope.coroutineContext + Dispatchers.IO) {
                    loadBroadcastTime(video)
                }
                val duration = video.media?.duration ?: 0
                if(loadedTimeShift) {
                    if (duration > 0) {
                        TimeshiftUtil.getCurrentProgramBroadcastTime(video, null, duration, duration)
                            ?.let {programBroadcastTime ->
                                video.infoOeuvre?.apply {
                                      currentMarkers = MarkerUtils.copyNonNullMarkers(programBroadcastTime.markers, currentMarkers)
                                }
                            }
                        eventsManager?.onVideoInitEvent(VideoInitEventType.BROADCAST_TIME_START)
                    }
                }
            }

            // Highlights likewise load without being awaited.
            coroutineScope?.launch(Dispatchers.IO) {
                if (video.isHighlightable()) {
                    loadHighlights(video)
                }
            }

            if (video.infoOeuvre?.video?.workflow == Workflow.WORKFLOW_DAI.value) {
                retrieveDAI(video, consent)
            }

            tokenize(video)

            // Downloads get no ads plan.
            if (video.type != FtvVideo.Type.DOWNLOAD) {
                adsRetrieverCall(video)
            }

            pathValider(video, countryCode)

            // The url is recorded after path validation, as the last step before success.
            video.media?.originalManifestUrl = video.media?.url
            Scheduler.Result.Success(video)
        } catch (ex: FtvPlayerException) {
            Scheduler.Result.Error(video, ex)
        } catch (ex: Exception) {
            val exception = FtvPlayerException(
                FtvPlayerError.UnknowError, null, ex,
                "Unidentified error when preparing playlistItem : $video"
            )
            Scheduler.Result.Error(video, exception)
        }
    }

    companion object {
        private const val DEFAULT_COUNTRY_CODE = "FR"
        private val LOG_TAG = SchedulerImpl::class.java.simpleName
    }
}
