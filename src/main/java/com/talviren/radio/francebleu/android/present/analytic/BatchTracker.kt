/*
 * Turns the app's tracking calls (screens, clicks, audio plays and user profile values) into calls
 * on the Batch SDK. Screen, click and play overrides map their input to a BatchEvent and hand it
 * to trackEvent, which logs it, slugifies its label and data values and sends it as a user event.
 * Profile overrides build a BatchAttribute or BatchCollection, and the matching helper replaces
 * the stored value through a user data editor and then saves it. Input that no when branch matches
 * makes no Batch call. The class keeps no state of its own between calls.
 */
package com.talviren.radio.francebleu.android.present.analytic

import android.os.Bundle

import com.batch.android.Batch
import com.batch.android.BatchEventData
import com.batch.android.BatchUserDataEditor
import com.talviren.radio.francebleu.android.domain.analytic.model.MediaTrackingData
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingClick
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.tracker.AnalyticTracker
import com.talviren.radio.francebleu.android.domain.analytic.tracker.AudioEvent
import com.talviren.radio.francebleu.android.domain.station.model.BleuStation
import com.talviren.radio.francebleu.android.domain.utils.TagUtils

import timber.log.Timber

/**
 * The class has one override per tracker hook plus three private senders, which is why the
 * function-count rule is suppressed.
 */
@Suppress("Detekt.TooManyFunctions")
class BatchTracker : AnalyticTracker() {

    /**
     * The page name comes from the bundle's "VIEW_SCREEN_PAGE" string. Only the "accessibilite"
     * page becomes an event, and that page name is also used as its label.
     */
    override fun sendViewScreen(bundle: Bundle, station: BleuStation?) {
        val screenPage = bundle.getString("VIEW_SCREEN_PAGE")

        // If the key is missing or no station is known, nothing is sent.
        if (station != null && screenPage != null) {
            when (screenPage) {
                "accessibilite" -> trackEvent(
                    BatchEvent.VisitedPage(
                        screenPage,
                        station
                    )
                )
                else -> {
                    // Other pages are ignored
                }
            }
        }
    }

    /**
     * Article, episode and show screens take their label from content data (theme, show title,
     * title), and a null value becomes an empty label through orEmpty. Every other matched screen
     * uses a fixed label from the companion object. The sudoku screen is the only event built
     * without a station, and unmatched screens send nothing.
     */
    override fun trackScreen(screen: TrackingScreen) {
        when (screen) {
            is TrackingScreen.Article -> trackEvent(
                BatchEvent.VisitedArticle(
                    label = screen.article.theme.orEmpty(),
                    station = screen.station,
                    article = screen.article
                )
            )
            is TrackingScreen.Diffusion -> trackEvent(
                BatchEvent.VisitedEpisode(
                    label = screen.diffusion.showTitle.orEmpty(),
                    station = screen.station,
                    diffusion = screen.diffusion
                )
            )
            is TrackingScreen.Favorites -> trackEvent(
                BatchEvent.VisitedPage(
                    label = BATCH_LABEL_FAVORITES,
                    station = screen.station
                )
            )
            is TrackingScreen.FavoriteNewEpisodes -> trackEvent(
                BatchEvent.VisitedPage(
                    label = BATCH_LABEL_FAVORITE_NEW_EPISODES,
                    station = screen.station
                )
            )
            is TrackingScreen.Horoscope -> trackEvent(
                BatchEvent.VisitedPage(
                    label = BATCH_LABEL_HOROSCOPE,
                    station = screen.station
                )
            )
            is TrackingScreen.Live -> trackEvent(
                BatchEvent.VisitedPage(
                    label = BATCH_LABEL_HOME,
                    station = screen.station
                )
            )
            is TrackingScreen.ProgramGrid -> trackEvent(
                BatchEvent.VisitedPage(
                    label = BATCH_LABEL_PROGRAM_GRID,
                    station = screen.station
                )
            )
            is TrackingScreen.ForYou -> trackEvent(
                BatchEvent.VisitedPage(
                    label = BATCH_LABEL_REGIONAL_ACTUALITIES,
                    station = screen.station
                )
            )
            is TrackingScreen.Replay -> trackEvent(
                BatchEvent.VisitedPage(
                    label = BATCH_LABEL_REPLAY,
                    station = screen.station
                )
            )
            is TrackingScreen.Show -> trackEvent(
                BatchEvent.VisitedShow(
                    label = screen.show.title.orEmpty(),
                    station = screen.station,
                    show = screen.show
                )
            )
            is TrackingScreen.Weather -> trackEvent(
                BatchEvent.VisitedPage(
                    label = BATCH_LABEL_WEATHER,
                    station = screen.station
                )
            )
            is TrackingScreen.SudokuLobby -> trackEvent(
                BatchEvent.SudokuPage(
                    label = BATCH_LABEL_SUDOKU
                )
            )
            else -> {
                // Other screens are ignored
            }
        }
    }

    override fun trackClick(click: TrackingClick) {
        // Only the seven FeedbackClick subtypes are sent, each as a Feedback event with its own
        // label constant. Any other click is dropped.
        when (click) {
            is TrackingClick.FeedbackClick.Call -> trackEvent(
                BatchEvent.Feedback(
                    label = BATCH_LABEL_FEEDBACK_CALL,
                    station = click.station
                )
            )
            is TrackingClick.FeedbackClick.Email -> trackEvent(
                BatchEvent.Feedback(
                    label = BATCH_LABEL_FEEDBACK_EMAIL,
                    station = click.station
                )
            )
            is TrackingClick.FeedbackClick.Facebook -> trackEvent(
                BatchEvent.Feedback(
                    label = BATCH_LABEL_FEEDBACK_FACEBOOK,
                    station = click.station
                )
            )
            is TrackingClick.FeedbackClick.Message -> trackEvent(
                BatchEvent.Feedback(
                    label = BATCH_LABEL_FEEDBACK_MESSAGE,
                    station = click.station
                )
            )
            is TrackingClick.FeedbackClick.Poll -> trackEvent(
                BatchEvent.Feedback(
                    label = BATCH_LABEL_FEEDBACK_POLL,
                    station = click.station
                )
            )
            is TrackingClick.FeedbackClick.ReactToLive -> trackEvent(
                BatchEvent.Feedback(
                    label = BATCH_LABEL_FEEDBACK_REACT_TO_LIVE,
                    station = click.station
                )
            )
            is TrackingClick.FeedbackClick.Twitter -> trackEvent(
                BatchEvent.Feedback(
                    label = BATCH_LABEL_FEEDBACK_TWITTER,
                    station = click.station
                )
            )
            else -> {
                // Ignored
            }
        }
    }

    override fun trackAudioEvent(
        audioEvent: AudioEvent,
        mediaTrackingData: MediaTrackingData,
        position: Int
    ) {
        // Any audio event other than Play is dropped, and so is a Play for media that is neither
        // Live nor Clip.
        if (audioEvent == AudioEvent.Play) {
            when (mediaTrackingData) {
                is MediaTrackingData.Live -> trackEvent(BatchEvent.PlayLive(mediaTrackingData.stationName))
                is MediaTrackingData.Clip -> {
                    // A clip with no show title is sent with an empty label, while its station
                    // name, show id and theme are passed unchanged into the event.
                    trackEvent(
                        BatchEvent.PlayEpisode(
                            label = mediaTrackingData.showTitle.orEmpty(),
                            stationName = mediaTrackingData.stationName,
                            showId = mediaTrackingData.showId,
                            theme = mediaTrackingData.theme
                        )
                    )
                }
                else -> {
                    // Ignore
                }
            }
        }
    }

    /**
     * This sends the same PlayLive event that trackAudioEvent sends for a live play, built from
     * the station name alone.
     */
    override fun trackLivePlay(id: String?, stationName: String) {
        trackEvent(BatchEvent.PlayLive(stationName))
    }

    override fun trackPushNotificationOptIn(optIn: Boolean) {
        trackAttribute(BatchAttribute.PushNotificationOptIn(optIn = optIn))
    }

    override fun trackStationId(station: BleuStation) {
        // The attribute value is the station's reqStation id, not the BleuStation object.
        trackAttribute(BatchAttribute.Station(id = station.reqStation.id))
    }

    override fun trackDepartmentCode(code: String) {
        trackAttribute(BatchAttribute.Department(code = code))
    }

    override fun trackRegionCode(code: String) {
        trackAttribute(BatchAttribute.Region(code = code))
    }

    override fun trackTvStationId(tvStationId: String) {
        trackAttribute(BatchAttribute.TvStation(id = tvStationId))
    }

    override fun trackHasChosenRegion(hasChosenRegion: Boolean) {
        trackAttribute(BatchAttribute.HasChosenRegion(hasChosenRegion = hasChosenRegion))
    }

    /**
     * This replaces the whole favorite-shows tag collection, so an empty list leaves the
     * collection empty.
     */
    override fun trackFavoriteShows(shows: List<String>) {
        trackCollection(BatchCollection.FavoriteShows(shows = shows))
    }

    override fun trackRegions(regions: List<String>) {
        trackCollection(BatchCollection.Regions(regions = regions))
    }

    /**
     * Every event is logged under LOG_TAG before it is sent, so the log shows the event even if
     * the Batch call has no effect.
     */
    private fun trackEvent(event: BatchEvent) {
        Timber.tag(LOG_TAG).i("batchEvent: $event")
        val name = event.event
        // The label and each data value go through TagUtils.newSlugify, but the event name and the
        // property keys are sent unchanged.
        val label = TagUtils.newSlugify(event.label)
        val data = BatchEventData()
        event.data.forEach { (property, value) ->
            data.put(property, TagUtils.newSlugify(value))
        }
        // The data object is filled completely before this single call, so each event reaches
        // Batch once with all of its properties.
        Batch.User.trackEvent(name, label, data)
    }

    private fun trackAttribute(attribute: BatchAttribute) {
        // The old attribute is removed before the new value is set. A value that is neither
        // Boolean nor String therefore leaves the attribute removed instead of keeping a stale
        // value. The remove and the set share one editor and are committed together.
        val editor = Batch.User.editor().removeAttribute(attribute.key)
        with(editor) {
            // Binding the value in the when smart-casts it, so the Boolean or String overload of
            // setAttribute is chosen.
            when (val value = attribute.value) {
                is Boolean -> setAttribute(attribute.key, value)
                is String -> setAttribute(attribute.key, value)
                else -> Unit // ignored
            }
            // Nothing on this editor is applied until save is called, so a missing save would
            // silently drop the edit.
            save()
        }
    }

    private fun trackCollection(collection: BatchCollection) {
        // The collection is cleared first, so the tags after save are exactly the given values and
        // not a merge with earlier ones.
        val editor = Batch.User.editor().clearTagCollection(collection.key)
        with(editor) {
            for (value in collection.values) {
                addTag(collection.key, value)
            }
            save()
        }
    }

    /**
     * These constants are the label strings Batch receives. The first group labels VisitedPage
     * events, the reagir group labels Feedback events, and the sudoku label is used only by
     * SudokuPage. Changing one changes the label seen in Batch.
     */
    companion object {
        private const val LOG_TAG = "BatchTracker"

        private const val BATCH_LABEL_FAVORITES = "favoris"
        private const val BATCH_LABEL_FAVORITE_NEW_EPISODES = "favoris_nouveaux_episodes"
        private const val BATCH_LABEL_HOME = "accueil"
        private const val BATCH_LABEL_HOROSCOPE = "horoscope"
        private const val BATCH_LABEL_PROGRAM_GRID = "grille_programmes"
        private const val BATCH_LABEL_REGIONAL_ACTUALITIES = "actus_regionales"
        private const val BATCH_LABEL_REPLAY = "reecoute"
        private const val BATCH_LABEL_WEATHER = "meteo"

        private const val BATCH_LABEL_FEEDBACK_CALL = "clicked_reagir_telephone"
        private const val BATCH_LABEL_FEEDBACK_EMAIL = "clicked_reagir_email"
        private const val BATCH_LABEL_FEEDBACK_FACEBOOK = "clicked_reagir_fb"
        private const val BATCH_LABEL_FEEDBACK_MESSAGE = "clicked_reagir_vocal"
        private const val BATCH_LABEL_FEEDBACK_POLL = "clicked_reagir_sondage"
        private const val BATCH_LABEL_FEEDBACK_REACT_TO_LIVE = "clicked_reagir"
        private const val BATCH_LABEL_FEEDBACK_TWITTER = "clicked_reagir_twitter"

        private const val BATCH_LABEL_SUDOKU = "sudoku"
    }
}
