/*
 * Turns player playback-state changes into Kirby tracker events. subscribeToPlayerState pairs each
 * playback state with a playable item and reads the KIRBY_TYPE extra that KirbyUtils wrote. It
 * routes to the live or AOD path, and each path maps the state number to an event type. Both paths
 * share lastTacker to drop repeats of the same media id and event. Nothing is sent while
 * enabledTracking is false, so enableTracking(true) must be called first.
 */
package com.talviren.radio.francebleu.android.domain.kirby

import android.content.Context
import com.talviren.android.kirbytracker.KirbyTracker
import com.talviren.android.kirbytracker.model.EventType
import com.talviren.android.kirbytracker.model.KirbyEnvironment
import com.talviren.android.kirbytracker.model.KirbySource
import com.talviren.android.kirbytracker.model.KirbyTrackableAodItem
import com.talviren.android.kirbytracker.model.KirbyTrackableLiveItem
import com.talviren.player.provider.implementation.model.PlayableItem
import com.talviren.radio.francebleu.android.domain.extension.getNonNull
import com.talviren.radio.francebleu.android.domain.kirby.KirbyUtils.KIRBY_AOD_CATEGORY
import com.talviren.radio.francebleu.android.domain.kirby.KirbyUtils.KIRBY_AOD_DURATION
import com.talviren.radio.francebleu.android.domain.kirby.KirbyUtils.KIRBY_AOD_SHOW_ID
import com.talviren.radio.francebleu.android.domain.kirby.KirbyUtils.KIRBY_AOD_SUBCATEGORY
import com.talviren.radio.francebleu.android.domain.kirby.KirbyUtils.KIRBY_STATION_ID
import com.talviren.radio.francebleu.android.domain.kirby.KirbyUtils.KIRBY_SUBTITLE
import com.talviren.radio.francebleu.android.domain.kirby.KirbyUtils.KIRBY_TYPE
import com.talviren.radio.francebleu.android.domain.player.PlayerDomain
import com.talviren.radio.francebleu.android.domain.player.util.MediaIdHelper
import io.reactivex.disposables.Disposable

class KirbyDomain constructor(
    context: Context,
    val playerDomain: PlayerDomain,
) {

    /**
     * Starts false, so no event is sent and lastTacker is not updated until enableTracking(true)
     * is called.
     */
    private var enabledTracking = false

    /**
     * Built with logging on; its environment is taken from getKirbyEnvironment once, when this
     * class is constructed.
     */
    private val kirbyTracker = KirbyTracker(
        context = context,
        source = KirbySource.FRANCE_BLEU_ANDROID,
        env = getKirbyEnvironment(),
        isLoggingEnabled = true
    )

    /**
     * Media id and event type of the last sent event; null until the first send, so the first
     * event always passes the repeat check.
     */
    private var lastTacker: Pair<String, String>? = null

    fun enableTracking(enabledTracking: Boolean) {
        this.enabledTracking = enabledTracking
    }

    /**
     * Emits only when the playback state observer emits, paired with the latest playable item;
     * nothing is emitted before playableItemObserver has produced a value. The caller must dispose
     * the returned Disposable to stop tracking.
     */
    fun subscribeToPlayerState(): Disposable {
        return playerDomain.playerPlaybackStateObserver
            .withLatestFrom(playerDomain.playableItemObserver) { pbState, playable ->
                if (pbState.mediaId != playable.mediaId) {
                    // When the state belongs to a different media id than the current item, the
                    // item held by playableItemOldObserver is reported instead, falling back to
                    // the current item if that observer holds no value.
                    val item = playerDomain.playableItemOldObserver.value ?: playable
                    Pair(pbState, item)
                } else {
                    Pair(pbState, playable)
                }
            }
            .subscribe {
                // Items whose type extra is neither AOD nor LIVE, or is missing, send nothing.
                when (it.second.extras.getNonNull().getString(KIRBY_TYPE)) {
                    KirbyUtils.AOD -> stateAodTracking(it.first.state, it.second)
                    KirbyUtils.LIVE -> stateLiveTracking(it.first.state, it.second)
                }
            }
    }

    /**
     * Live has no pause event: states 1 and 2 both report STOP, state 3 reports PLAY, and any
     * other state is ignored.
     */
    private fun stateLiveTracking(state: Int, playable: PlayableItem) {
        when (state) {
            3 -> trackLive(playable, EventType.PLAY.value)
            1, 2 -> {
                trackLive(playable, EventType.STOP.value)
            }
        }
    }

    private fun trackLive(playable: PlayableItem, eventType: String) {
        // Example: after PLAY for media "a" is sent, a second PLAY for "a" is dropped, while STOP
        // for "a" or PLAY for "b" is sent.
        val isDifferentLiveEvent = isDifferentFromLastTracker(playable.mediaId, eventType)
        if (enabledTracking && isDifferentLiveEvent) {
            lastTacker = Pair(playable.mediaId, eventType)
            val bundle = playable.extras.getNonNull()
            kirbyTracker.sendLivePlay(
                KirbyTrackableLiveItem(
                    id = playable.uuid,
                    name = playable.mediaId,
                    title = playable.title,
                    subtitle = bundle.getString(KIRBY_SUBTITLE),
                    stationId = bundle.getInt(KIRBY_STATION_ID),
                    eventType = EventType.getByValue(eventType)
                )
            )
        }
    }

    /**
     * Unlike live, state 2 reports PAUSE separately from STOP; other states are ignored.
     */
    private fun stateAodTracking(state: Int, playable: PlayableItem) {
        when (state) {
            1 -> trackAod(playable, EventType.STOP.value)
            2 -> trackAod(playable, EventType.PAUSE.value)
            3 -> trackAod(playable, EventType.PLAY.value)
        }
    }

    private fun trackAod(playable: PlayableItem, eventType: String) {
        val isDifferentAodEventOrContent = isDifferentFromLastTracker(playable.mediaId, eventType)
        if (enabledTracking && isDifferentAodEventOrContent) {
            val bundle = playable.extras.getNonNull()
            lastTacker = Pair(playable.mediaId, eventType)
            // A missing show id is sent as an empty name, the duration stored as a Long is
            // narrowed to Int, and the id is the media id after MediaIdHelper.removeSuffix.
            kirbyTracker.sendAodPlay(
                KirbyTrackableAodItem(
                    id = MediaIdHelper.removeSuffix(playable.mediaId),
                    name = bundle.getString(KIRBY_AOD_SHOW_ID) ?: "",
                    category = bundle.getString(KIRBY_AOD_CATEGORY),
                    subcategory = bundle.getString(KIRBY_AOD_SUBCATEGORY),
                    stationId = bundle.getInt(KIRBY_STATION_ID),
                    duration = bundle.getLong(KIRBY_AOD_DURATION).toInt(),
                    eventType = EventType.getByValue(eventType)
                )
            )
        }
    }

    private fun isDifferentFromLastTracker(mediaId: String, eventType: String): Boolean {
        // True unless both the media id and the event type equal the last sent pair; a null
        // lastTacker always gives true.
        return !(lastTacker?.first == mediaId && lastTacker?.second == eventType)
    }

    /**
     * Because the when subject is the literal "release", the first branch always matches and PROD
     * is returned.
     */
    private fun getKirbyEnvironment(): KirbyEnvironment {
        // The build type is fixed at compile time
        return when ("release") {
            "release" -> KirbyEnvironment.PROD
            "feat" -> KirbyEnvironment.PREPROD
            else -> KirbyEnvironment.STAGING
        }
    }
}
