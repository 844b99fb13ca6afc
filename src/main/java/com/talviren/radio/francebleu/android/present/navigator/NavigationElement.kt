/*
 * Defines the closed set of navigation destinations as a sealed hierarchy: singleton objects for
 * destinations with no parameters and data classes for those that carry identifiers, flags,
 * analytics provenance or shared-element views. Data travels only as constructor values, so each
 * instance is an immutable description of one destination.
 */
package com.talviren.radio.francebleu.android.present.navigator

import android.net.Uri
import android.view.View
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.model.AtPosition
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuDifficulty
import com.talviren.radio.francebleu.android.domain.utils.ImageUrlTools

/**
 * Being sealed, a when expression over NavigationElement must cover every subclass, so adding a
 * destination forces each such expression to handle it.
 */
sealed class NavigationElement {
    // Sudoku navigations
    object SudokuLobby : NavigationElement()
    /**
     * Starting a game carries its difficulty, while resuming one needs no parameter and is a
     * singleton.
     */
    data class SudokuNewGame(val difficulty: SudokuDifficulty) : NavigationElement()
    object SudokuResumeGame : NavigationElement()

    // Podcasts navigations
    data class Show(
        val appZoneProvenance: AppZoneProvenance,
        val showId: String,
        val sharedElements: Map<String, View>
    ) : NavigationElement()

    /**
     * Equality of this data class includes the View map, so two searches are equal only when their
     * maps are equal.
     */
    data class ShowsSearch(
        val sharedElements: Map<String, View>
    ) : NavigationElement()

    /**
     * Diffusion, Article and Webview each carry their own clearBackStack flag, chosen by the
     * caller per navigation.
     */
    data class Diffusion(
        val appZoneProvenance: AppZoneProvenance,
        val diffusionId: String,
        val clearBackStack: Boolean,
        val sharedElements: Map<String, View>
    ) : NavigationElement()

    data class Article(
        val appZoneProvenance: AppZoneProvenance,
        val articleId: String,
        val position: AtPosition,
        val isEvent: Boolean,
        val preset: ImageUrlTools.Preset,
        val mustBeLocalized: Boolean,
        val regionKey: String,
        val sharedElements: Map<String, View>,
        val clearBackStack: Boolean
    ) : NavigationElement()

    data class ForYouRegions(
        val isFromOnboarding: Boolean
    ) : NavigationElement()

    data class Webview(val url: String, val clearBackStack: Boolean) : NavigationElement()
    /**
     * Parameterless destinations are objects, so each has exactly one instance.
     */
    object Weather : NavigationElement()
    data class Live(val appZoneProvenance: AppZoneProvenance) : NavigationElement()
    object ForYou : NavigationElement()
    object ForYouOnboarding : NavigationElement()
    object Favorites : NavigationElement()
    object FavoriteNewEpisodes : NavigationElement()
    object PodcastsList : NavigationElement()
    data class Folder(
        val appZoneProvenance: AppZoneProvenance,
        val folderId: String,
        val folderTitle: String,
        val municipalityResult: Boolean
    ) : NavigationElement()

    data class HoroscopeFolder(
        val appZoneProvenance: AppZoneProvenance,
        val folderId: String,
        val folderTitle: String
    ) : NavigationElement()

    object Horoscope : NavigationElement()

    data class LocalActualities(val appZoneProvenance: AppZoneProvenance) : NavigationElement()

    /**
     * Carries the Uri unparsed.
     */
    data class PathFinder(val uri: Uri) : NavigationElement()
    object Replay : NavigationElement()
    object ProgramGrid : NavigationElement()

    object SettingsStore : NavigationElement()
    object AccessibilityCredit : NavigationElement()
    data class SettingsImprove(val mail: String, val subject: String, val body: String) :
        NavigationElement()

    object SettingsCredits : NavigationElement()
    /**
     * Has the same fields as SettingsImprove but is a separate data class, so the two never
     * compare equal even with identical mail, subject and body.
     */
    data class SettingsContactUs(val mail: String, val subject: String, val body: String) :
        NavigationElement()

    object Rgpd : NavigationElement()
    object EventList : NavigationElement()
}
