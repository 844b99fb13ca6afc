/*
 * Defines the closed set of analytics events sent to Batch, where each subclass fixes one event
 * name from the companion constants and builds its attribute map once, at construction, from its
 * constructor values. Optional values such as show id, theme and subtheme are added only when they
 * are non-null, so a missing value means the key is absent rather than sent empty. The label is
 * declared abstract here and is never copied into the data map.
 */
package com.talviren.radio.francebleu.android.present.analytic

import com.talviren.radio.francebleu.android.domain.actuality.model.ArticleDto
import com.talviren.radio.francebleu.android.domain.actuality.model.DiffusionDto
import com.talviren.radio.francebleu.android.domain.actuality.model.ShowDto
import com.talviren.radio.francebleu.android.domain.station.model.BleuStation

/**
 * Analytics events sent to Batch, each with its event name and attributes.
 */
sealed class BatchEvent(val event: String, val data: Map<String, String>) {
    /**
     * Every subclass supplies this as its first constructor property, so the label also takes part
     * in each data class's equals and toString.
     */
    abstract val label: String

    data class PlayLive(override val label: String) :
        BatchEvent(BATCH_EVENT_PLAYED_RADIO, emptyMap())

    data class PlayEpisode(
        override val label: String,
        val stationName: String,
        val showId: String?,
        val theme: String?
    ) : BatchEvent(
        BATCH_EVENT_PLAYED_EPISODE,
        buildMap {
            put(BATCH_EVENT_ATTRIBUTE_KEY_STATION_NAME, stationName)
            /**
             * Example: PlayEpisode("x", "Paris", null, "jazz") yields data {station=Paris,
             * theme=jazz}, with no show_id key at all.
             */
            showId?.let { put(BATCH_EVENT_ATTRIBUTE_KEY_SHOW_ID, it) }
            theme?.let { put(BATCH_EVENT_ATTRIBUTE_KEY_THEME_NAME, it) }
        }
    )

    /**
     * The literal "station" key has the same value as the station-name constant, so this attribute
     * matches the one the other events send.
     */
    data class Feedback(override val label: String, val station: BleuStation) :
        BatchEvent(BATCH_EVENT_CLICKED_BUTTON, mapOf("station" to station.title))

    data class VisitedArticle(
        override val label: String,
        val station: BleuStation,
        val article: ArticleDto
    ) : BatchEvent(
        BATCH_EVENT_VISITED_ARTICLE,
        buildMap {
            put(BATCH_EVENT_ATTRIBUTE_KEY_STATION_NAME, station.title)

            // Scope is always present: local when isLocalized is true, national otherwise.
            val scope = if (article.isLocalized) {
                BATCH_EVENT_ATTRIBUTE_VALUE_SCOPE_LOCAL
            } else {
                BATCH_EVENT_ATTRIBUTE_VALUE_SCOPE_NATIONAL
            }
            put(BATCH_EVENT_ATTRIBUTE_KEY_SCOPE, scope)

            article.subtheme?.let { put(BATCH_EVENT_ATTRIBUTE_KEY_SUBTHEMES, it) }
        }
    )

    data class VisitedEpisode(
        override val label: String,
        val station: BleuStation,
        val diffusion: DiffusionDto,
    ) : BatchEvent(
        BATCH_EVENT_VISITED_DIFFUSION,
        buildMap {
            put(BATCH_EVENT_ATTRIBUTE_KEY_STATION_NAME, station.title)
            // The safe-call chain adds show_id only if both the show and its showId are non-null.
            diffusion.show?.showId?.let { put(BATCH_EVENT_ATTRIBUTE_KEY_SHOW_ID, it) }
            diffusion.theme?.let { put(BATCH_EVENT_ATTRIBUTE_KEY_THEME_NAME, it) }
        }
    )

    data class VisitedPage(override val label: String, val station: BleuStation) : BatchEvent(
        BATCH_EVENT_VISITED_SCREEN,
        mapOf(BATCH_EVENT_ATTRIBUTE_KEY_STATION_NAME to station.title)
    )

    data class VisitedShow(
        override val label: String,
        val station: BleuStation,
        val show: ShowDto
    ) : BatchEvent(
        BATCH_EVENT_VISITED_SHOW,
        buildMap {
            put(BATCH_EVENT_ATTRIBUTE_KEY_STATION_NAME, station.title)
            // Unlike VisitedEpisode, the show id here is put without a null check.
            put(BATCH_EVENT_ATTRIBUTE_KEY_SHOW_ID, show.id)
            show.theme?.let { put(BATCH_EVENT_ATTRIBUTE_KEY_THEME_NAME, it) }
        }
    )

    /**
     * Shares the visited_page event name with VisitedPage but sends no station attribute.
     */
    data class SudokuPage(
        override val label: String,
    ) : BatchEvent(
        BATCH_EVENT_VISITED_SCREEN,
        emptyMap()
    )

    /**
     * These constants are private, so outside code gets event names and keys only through the
     * subclasses.
     */
    companion object {
        private const val BATCH_EVENT_PLAYED_RADIO = "played_radio"
        private const val BATCH_EVENT_PLAYED_EPISODE = "played_episode"
        private const val BATCH_EVENT_CLICKED_BUTTON = "clicked_button"
        private const val BATCH_EVENT_VISITED_ARTICLE = "visited_article"
        private const val BATCH_EVENT_VISITED_DIFFUSION = "visited_episode"
        private const val BATCH_EVENT_VISITED_SCREEN = "visited_page"
        private const val BATCH_EVENT_VISITED_SHOW = "visited_show"
        private const val BATCH_EVENT_ATTRIBUTE_KEY_STATION_NAME = "station"
        private const val BATCH_EVENT_ATTRIBUTE_KEY_SHOW_ID = "show_id"
        private const val BATCH_EVENT_ATTRIBUTE_KEY_THEME_NAME = "theme"
        private const val BATCH_EVENT_ATTRIBUTE_KEY_SCOPE = "scope"
        private const val BATCH_EVENT_ATTRIBUTE_VALUE_SCOPE_LOCAL = "local"
        private const val BATCH_EVENT_ATTRIBUTE_VALUE_SCOPE_NATIONAL = "national"
        private const val BATCH_EVENT_ATTRIBUTE_KEY_SUBTHEMES = "subtheme"
    }
}
