/*
 * Turns player tracking events into string updates of five custom keys sent to a Listener, and
 * keeps no state of its own. As a function from event to Unit, it can serve directly as an event
 * callback. A STARTED media event clears every key, then writes the version, state, origin id and
 * URL. Later events overwrite only the state or error details.
 */
package fr.telrobex.player.tracking.local

import fr.telrobex.player.tracking.tracker.ErrorAction
import fr.telrobex.player.tracking.tracker.FtvPlayerTrackEvent
import fr.telrobex.player.tracking.tracker.MediaEventType
import fr.telrobex.player.tracking.tracker.VideoInitEventType
import fr.telrobex.player.util.InternalApi

@InternalApi
class CrashLoggerTracker(
    private val listener: Listener,
) : Function1<FtvPlayerTrackEvent, Unit> {
    override fun invoke(event: FtvPlayerTrackEvent) {
        when (event) {
            is FtvPlayerTrackEvent.VideoInitEvent -> {
                // Only tokenizer completion and first impression change the state; other init
                // steps leave it as it was.
                when (event.eventType) {
                    VideoInitEventType.TOKENIZER_END -> {
                        listener.onCustomKeyUpdate(Data.PlayerState.key, PlayerState.TokenRequestReceived.value)
                    }
                    is VideoInitEventType.FIRST_IMPRESSION -> {
                        listener.onCustomKeyUpdate(Data.PlayerState.key, PlayerState.PlaybackStarted.value)
                    }
                    else -> {}
                }
            }
            is FtvPlayerTrackEvent.MediaEvent -> {
                when (event.action) {
                    MediaEventType.STARTED -> {
                        // Clears the previous video's values first, so a new one lacking a video,
                        // media or URL cannot inherit a stale origin id, URL or error.
                        resetData()
                        // TODO: Do not hardcode version
                        listener.onCustomKeyUpdate(Data.PlayerVersion.key, "6.26.1")
                        // CREATED is sent and at once replaced by SETUP, so the key holds SETUP
                        // until a later event, though the listener receives both updates.
                        listener.onCustomKeyUpdate(Data.PlayerState.key, PlayerState.Created.value)
                        listener.onCustomKeyUpdate(Data.PlayerState.key, PlayerState.Setup.value)
                        // With no video, the origin id and URL keys keep the empty values written
                        // by resetData.
                        event.video?.let {
                            listener.onCustomKeyUpdate(Data.PlayerOriginId.key, (it.value))
                            it.media?.let { media ->
                                media.url?.let { url ->
                                    listener.onCustomKeyUpdate(Data.PlayerVideoUrl.key, url)
                                }
                            }
                        }
                    }

                    // Stopping or completing changes only the state key; origin id, URL and error
                    // details stay until the next STARTED.
                    MediaEventType.STOPPED -> {
                        listener.onCustomKeyUpdate(Data.PlayerState.key, PlayerState.Killed.value)
                    }

                    MediaEventType.COMPLETED -> {
                        listener.onCustomKeyUpdate(Data.PlayerState.key, PlayerState.PlaybackComplete.value)
                    }

                    else -> {}
                }
            }
            is FtvPlayerTrackEvent.ErrorEvent -> {
                when (event.action) {
                    // An error with no exception or a null message leaves the earlier error
                    // details untouched, and errors never change the state key.
                    ErrorAction.ON_ERROR -> event.exception?.message?.let {
                        listener.onCustomKeyUpdate(Data.PlayerErrorDetails.key, it)
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }

    /**
     * Writes empty strings rather than removing keys, so the listener sees an empty value for each
     * cleared key.
     */
    private fun resetData() {
        listener.onCustomKeyUpdate(Data.PlayerVersion.key, "")
        listener.onCustomKeyUpdate(Data.PlayerState.key, "")
        listener.onCustomKeyUpdate(Data.PlayerOriginId.key, "")
        listener.onCustomKeyUpdate(Data.PlayerErrorDetails.key, "")
        listener.onCustomKeyUpdate(Data.PlayerVideoUrl.key, "")
    }

    private enum class Data(val key: String) {
        PlayerVersion("FTVP_VERSION"),
        PlayerState("FTVP_PLAYERSTATE"),
        PlayerOriginId("FTVP_ORIGINID"),
        PlayerErrorDetails("FTVP_ERRORDETAILS"),
        PlayerVideoUrl("FTVP_VIDEOURL"),
    }

    /**
     * Each handled event replaces the previous state string, so only the latest one remains under
     * the state key.
     */
    private enum class PlayerState(val value: String) {
        Created("CREATED"),
        Setup("SETUP"),
        TokenRequestReceived("TOKEN_REQUEST_RECEIVED"),
        PlaybackStarted("PLAYBACK_STARTED"),
        PlaybackComplete("PLAYBACK_COMPLETE"),
        Killed("KILLED"),
    }

    /**
     * Called on the thread that delivered the event, once per key write, in the order shown above.
     */
    interface Listener {
        fun onCustomKeyUpdate(key: String, value: String)
    }
}
