/*
 * Defines the closed set of screens that analytics code can name, some carrying identifying fields
 * and some carrying none. Data subclasses compare by their field values, so two screens built with
 * the same fields are equal.
 */
package com.talviren.radio.francebleu.android.domain.analytic.model

/**
 * Because the class is sealed and every subtype is nested here, a when over Screen can be
 * exhaustive without an else branch, so adding a subtype makes each such when handle it.
 */
sealed class Screen {
    data class Show(
        val appZoneProvenance: AppZoneProvenance,
        val showId: String,
    ) : Screen()

    data class Folder(
        val appZoneProvenance: AppZoneProvenance,
        val folderTitle: String,
    ) : Screen()

    /**
     * Article is the only subtype that also carries an AtPosition alongside its provenance and id.
     */
    data class Article(
        val appZoneProvenance: AppZoneProvenance,
        val articleId: String,
        val position: AtPosition,
    ) : Screen()

    data class Diffusion(
        val appZoneProvenance: AppZoneProvenance,
        val diffusionId: String,
    ) : Screen()

    data class ProgramGrid(
        val programGridDay: ProgramGridDay,
    ) : Screen()

    data class ForYou(
        val region: String,
    ) : Screen()

    data class VideoBottomSheet(
        val diffusionId: String,
    ) : Screen()

    data class LocalActualities(
        val appZoneProvenance: AppZoneProvenance,
    ) : Screen()

    data class HoroscopeFolder(
        val appZoneProvenance: AppZoneProvenance,
        val folderId: String,
    ) : Screen()

    /**
     * The subtypes from here to the end are singleton objects with no fields, so each screen of
     * these kinds exists as a single instance.
     */
    object ForYouRegions : Screen()
    object ForYouOnboarding : Screen()
    object FavoriteNewEpisodes : Screen()
    object ShowsSearch : Screen()
    object Webview : Screen()
    object Rgpd : Screen()
    object Weather : Screen()
    object Live : Screen()
    object Replay : Screen()
    object Horoscope : Screen()
    object SudokuLobby : Screen()
    object Favorites : Screen()
    object PathFinder : Screen()
    object SettingsContactUs : Screen()
    object SettingsAccessibilityPage : Screen()
    object SettingsCredits : Screen()
    object SettingsImprove : Screen()
    object SettingsStore : Screen()
    object NativePodcastList : Screen()
}
