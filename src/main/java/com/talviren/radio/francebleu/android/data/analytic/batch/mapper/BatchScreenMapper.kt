/*
 * Converts a domain TrackingScreen into the BatchEvent that records a visit to it. Content screens
 * (article, episode details, show) pass their own identifiers and themes along. Fixed screens
 * share VisitedPage with a constant label. Screens not listed map to null, so callers must drop a
 * null result.
 */
package com.talviren.radio.francebleu.android.data.analytic.batch.mapper

import com.talviren.radio.francebleu.android.data.analytic.batch.model.BatchEvent
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen

class BatchScreenMapper {
    /**
     * Missing optional data falls back to an empty label. An Article with a null theme gets label
     * "". An ExpressionDetails with no concept gets label "" and a null conceptId. Live is
     * recorded with the home label. SudokuLobby is the only branch that leaves out stationTitle.
     * Concept passes its fields by position, so their order must match VisitedShow's parameters.
     */
    fun map(screen: TrackingScreen, stationTitle: String): BatchEvent? =
        when (screen) {
            is TrackingScreen.Article ->
                BatchEvent.VisitedArticle(
                    label = screen.articleDetails.theme ?: "",
                    stationTitle = stationTitle,
                    article = screen.articleDetails
                )
            is TrackingScreen.ExpressionDetails ->
                BatchEvent.VisitedEpisode(
                    label = screen.expression.concept?.title ?: "",
                    stationTitle = stationTitle,
                    conceptId = screen.expression.concept?.id,
                    theme = screen.expression.theme
                )
            is TrackingScreen.Favorites ->
                BatchEvent.VisitedPage(BATCH_LABEL_FAVORITES, stationTitle)
            is TrackingScreen.FavoriteNewEpisodes ->
                BatchEvent.VisitedPage(BATCH_LABEL_FAVORITE_NEW_EPISODES, stationTitle)
            is TrackingScreen.Live ->
                BatchEvent.VisitedPage(BATCH_LABEL_HOME, stationTitle)
            is TrackingScreen.ProgramGrid ->
                BatchEvent.VisitedPage(BATCH_LABEL_PROGRAM_GRID, stationTitle)
            is TrackingScreen.Replay ->
                BatchEvent.VisitedPage(BATCH_LABEL_REPLAY, stationTitle)
            is TrackingScreen.Concept ->
                BatchEvent.VisitedShow(screen.conceptTitle, screen.conceptId, screen.conceptTheme, stationTitle)
            is TrackingScreen.Weather ->
                BatchEvent.VisitedPage(BATCH_LABEL_WEATHER, stationTitle)
            is TrackingScreen.SudokuLobby ->
                BatchEvent.SudokuPage(BATCH_LABEL_SUDOKU)
            is TrackingScreen.AccessibilityScreen ->
                BatchEvent.VisitedPage(BATCH_LABEL_ACCESSIBILITY, stationTitle)
            else -> null
        }

    /**
     * Each label is used by exactly one branch of map, so editing a value changes the event for
     * that screen alone.
     */
    companion object {
        private const val BATCH_LABEL_FAVORITES = "favoris"
        private const val BATCH_LABEL_FAVORITE_NEW_EPISODES = "favoris_nouveaux_episodes"
        private const val BATCH_LABEL_HOME = "accueil"
        private const val BATCH_LABEL_PROGRAM_GRID = "grille_programmes"
        private const val BATCH_LABEL_REPLAY = "replay"
        private const val BATCH_LABEL_WEATHER = "meteo"
        private const val BATCH_LABEL_ACCESSIBILITY = "accessibilite"
        private const val BATCH_LABEL_SUDOKU = "sudoku"
    }
}
