/*
 * Declares what a main screen must provide to show plain, error and in-app push messages and to
 * open each destination screen, on top of the BaseView and MainMenuContract contracts it extends.
 * Callers pass analytics provenance, item ids and maps from names to views where a destination
 * needs them. It holds no state and requires no call order; implementers decide how each
 * destination is shown.
 */
package com.talviren.radio.francebleu.android.present.screen.main

import android.net.Uri
import android.view.View
import com.batch.android.BatchMessage
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.model.AtPosition
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuDifficulty
import com.talviren.radio.francebleu.android.domain.utils.ImageUrlTools
import com.talviren.radio.francebleu.android.present.screen.base.BaseView
import com.talviren.radio.francebleu.android.present.screen.toolbar.MainMenuContract

interface NavigationInterface : BaseView, MainMenuContract {
    fun showMessage(message: String)
    fun showErrorMessage(message: String)
    fun dismissErrorMessage()
    fun showInAppPush(message: BatchMessage)
    fun displayLive(appZoneProvenance: AppZoneProvenance)
    fun displayFavorites()
    fun displayFavoritesNewEpisodes()
    /**
     * Callers that leave out isExternal get false, so only the URL is required.
     */
    fun displayWebView(url: String, isExternal: Boolean = false)
    fun displaySudoku()
    fun displaySudokuNewGame(sudokuDifficulty: SudokuDifficulty)
    fun displaySudokuResumeGame()
    fun displaySudokuWinner(sudokuDifficulty: SudokuDifficulty)
    fun displayPodcastsList()
    fun displayReplay()
    fun displayShowsSearch(sharedElements: Map<String, View>)
    fun displayProgramGrid()
    fun displayEventList()
    fun displayHoroscope()
    fun displayWeather()
    fun displayRgpd()
    fun displayRating()
    fun displayPathFinder(uri: Uri)
    fun displayShow(provenance: AppZoneProvenance, feedId: String, sharedElements: Map<String, View>)
    fun displayHoroscopeFolder(
        provenance: AppZoneProvenance,
        folderId: String,
        cardTitle: String,
    )
    /**
     * hasAlerts is nullable, so an implementer must handle an unknown value as well as true and
     * false.
     */
    fun displayFolder(
        provenance: AppZoneProvenance,
        folderId: String,
        cardTitle: String,
        hasAlerts: Boolean?,
    )
    fun displayLocalActualities(provenance: AppZoneProvenance)
    /**
     * Only provenance, id, position, preset and sharedElements are required. Because
     * sharedElements comes after parameters with defaults, a caller that skips any of them must
     * pass it by name. originWebPageUrl defaults to an empty string, not to null.
     */
    fun displayArticle(
        appZoneProvenance: AppZoneProvenance,
        articleId: String,
        atPosition: AtPosition,
        imagePreset: ImageUrlTools.Preset,
        isSummary: Boolean = false,
        isAccessibility: Boolean = false,
        originWebPageUrl: String? = "",
        sharedElements: Map<String, View>,
        isFromNotification: Boolean = false
    )

    /**
     * As with displayArticle, isFromNotification defaults to false, so only entry points reached
     * from a notification need to set it.
     */
    fun displayDiffusion(
        appZoneProvenance: AppZoneProvenance,
        epId: String,
        sharedElements: Map<String, View>,
        isFromNotification: Boolean = false
    )

    fun displayForYouOnBoarding()
    fun displayForYouRegions(fromSettings: Boolean = false)
    fun displayForYouList()
}
