/*
 * Describes analytics events as a closed set of subclasses. Each subclass fixes its event name and
 * builds its attribute map once, during the superclass constructor call, from its own constructor
 * values. Callers create the subclass that fits and then read name, data and label. Optional
 * values that are null are left out of the map, so keys are never present with an empty value.
 */
package com.talviren.radio.francebleu.android.data.analytic.batch.model

import com.talviren.radio.francebleu.android.domain.articles.models.ArticleDetails
import com.talviren.radio.francebleu.android.domain.articles.models.ArticleType

sealed class BatchEvent(
    val name: String,
    val data: Map<String, String>,
) {
    /**
     * Each subclass supplies this through a constructor property, and it is kept separate from the
     * data map.
     */
    abstract val label: String

    companion object {
        private const val BATCH_EVENT_ATTRIBUTE_KEY_STATION_NAME = "station"
        private const val BATCH_EVENT_ATTRIBUTE_KEY_SHOW_ID = "show_id"
        private const val BATCH_EVENT_ATTRIBUTE_KEY_THEME_NAME = "theme"
        private const val BATCH_EVENT_ATTRIBUTE_KEY_SCOPE = "scope"

        private const val BATCH_EVENT_PLAYED_EPISODE = "played_episode"
        private const val BATCH_EVENT_PLAYED_RADIO = "played_radio"
        private const val BATCH_EVENT_VISITED_DIFFUSION = "visited_episode"
        private const val BATCH_EVENT_VISITED_SHOW = "visited_show"
        private const val BATCH_EVENT_VISITED_ARTICLE = "visited_article"
        /**
         * SudokuPage and VisitedPage both send this name, and only VisitedPage adds the station
         * attribute.
         */
        private const val BATCH_EVENT_VISITED_SCREEN = "visited_page"
        private const val BATCH_EVENT_CLICKED_BUTTON = "clicked_button"

        private const val BATCH_EVENT_ATTRIBUTE_VALUE_SCOPE_LOCAL = "local"
        private const val BATCH_EVENT_ATTRIBUTE_VALUE_SCOPE_NATIONAL = "national"
    }

    data class PlayEpisode(
        override val label: String,
        val stationName: String,
        val showId: String?,
        val theme: String?,
    ) : BatchEvent(
        BATCH_EVENT_PLAYED_EPISODE,
        data = buildMap<String, String> {
            put(BATCH_EVENT_ATTRIBUTE_KEY_STATION_NAME, stationName)
            /**
             * Only non-null optional values are added, so the map holds one to three entries; for
             * example, a null showId with theme "x" gives station and theme only.
             */
            showId?.let { put(BATCH_EVENT_ATTRIBUTE_KEY_SHOW_ID, it) }
            theme?.let { put(BATCH_EVENT_ATTRIBUTE_KEY_THEME_NAME, it) }
        }
    )

    data class PlayLive(override val label: String) : BatchEvent(
        BATCH_EVENT_PLAYED_RADIO,
        data = emptyMap()
    )

    data class VisitedEpisode(
        override val label: String,
        val stationTitle: String,
        val conceptId: String?,
        val theme: String?,
    ) : BatchEvent(
        BATCH_EVENT_VISITED_DIFFUSION,
        data = buildMap<String, String> {
            put(BATCH_EVENT_ATTRIBUTE_KEY_STATION_NAME, stationTitle)
            // conceptId goes under the same show_id key that PlayEpisode uses for showId.
            conceptId?.let { put(BATCH_EVENT_ATTRIBUTE_KEY_SHOW_ID, it) }
            theme?.let { put(BATCH_EVENT_ATTRIBUTE_KEY_THEME_NAME, it) }
        }
    )

    data class VisitedShow(
        override val label: String,
        val showId: String,
        val showTheme: String?,
        val stationTitle: String,
    ) : BatchEvent(
        BATCH_EVENT_VISITED_SHOW,
        data = buildMap<String, String> {
            put(BATCH_EVENT_ATTRIBUTE_KEY_STATION_NAME, stationTitle)
            // showId is non-nullable here, so the show_id key is always present for this event.
            put(BATCH_EVENT_ATTRIBUTE_KEY_SHOW_ID, showId)
            showTheme?.let { put(BATCH_EVENT_ATTRIBUTE_KEY_THEME_NAME, it) }
        }
    )

    data class VisitedArticle(
        override val label: String,
        val stationTitle: String,
        val article: ArticleDetails,
    ) : BatchEvent(
        BATCH_EVENT_VISITED_ARTICLE,
        data = buildMap<String, String> {
            put(BATCH_EVENT_ATTRIBUTE_KEY_STATION_NAME, stationTitle)

            // Scope is always set, and every ArticleType other than NATIONAL, including any value
            // added later, is reported as "local".
            put(
                BATCH_EVENT_ATTRIBUTE_KEY_SCOPE,
                if (article.type == ArticleType.NATIONAL) BATCH_EVENT_ATTRIBUTE_VALUE_SCOPE_NATIONAL else BATCH_EVENT_ATTRIBUTE_VALUE_SCOPE_LOCAL,
            )
        }
    )

    /**
     * Sent with no attributes at all.
     */
    data class SudokuPage(override val label: String) : BatchEvent(
        BATCH_EVENT_VISITED_SCREEN,
        data = emptyMap()
    )

    data class VisitedPage(
        override val label: String,
        val stationTitle: String,
    ) : BatchEvent(
        BATCH_EVENT_VISITED_SCREEN,
        data = mapOf(BATCH_EVENT_ATTRIBUTE_KEY_STATION_NAME to stationTitle)
    )

    /**
     * Feedback is reported as a button click that carries only the station.
     */
    data class Feedback(
        override val label: String,
        val stationTitle: String,
    ) : BatchEvent(
        BATCH_EVENT_CLICKED_BUTTON,
        data = mapOf(BATCH_EVENT_ATTRIBUTE_KEY_STATION_NAME to stationTitle)
    )
}
