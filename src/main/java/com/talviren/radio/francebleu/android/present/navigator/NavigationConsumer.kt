/*
 * Turns each navigation element that arrives from an RxJava stream into one call on the main
 * screen's navigation interface. The consumer keeps only a weak reference to that interface. Once
 * the interface has been garbage-collected, incoming elements are logged and then dropped. Each
 * element subtype maps to one display method, and the element's fields are passed through as
 * arguments. A group of settings-related elements and web view elements with a blank URL lead to
 * no call.
 */
package com.talviren.radio.francebleu.android.present.navigator

import com.talviren.radio.francebleu.android.present.screen.main.NavigationInterface
import com.talviren.radio.francebleu.android.present.util.extension.exhaustive

import io.reactivex.functions.Consumer

import java.lang.ref.WeakReference

import timber.log.Timber

/**
 * Meant to be handed to an Rx subscribe call. It keeps no state beyond the weak reference, so the
 * same instance handles element after element in sequence.
 */
class NavigationConsumer(navigationInterface: NavigationInterface) :
    Consumer<NavigationElement> {

    /**
     * Held weakly so that the subscription does not keep the navigation interface alive. After the
     * interface is collected, get returns null and every later element is ignored.
     */
    private val navigationInterfaceRef = WeakReference(navigationInterface)

    /**
     * Handles one element: it logs it, resolves the interface, then calls the matching display
     * method directly on the thread that delivered the element.
     */
    override fun accept(element: NavigationElement) {
        // Logging comes before the reference check, so elements dropped because the interface is
        // gone still show up in the debug log under their class name.
        Timber.tag(TAG).d(element::class.simpleName.toString())

        // Returns quietly when the interface has been collected. The element is not queued or
        // retried.
        val navigationInterface = navigationInterfaceRef.get() ?: return
        // Calling exhaustive on the result makes this when an expression, so the compiler demands
        // a branch for every kind of element. The grouped settings-type elements return Unit to
        // meet that rule without navigating.
        when (element) {
            is NavigationElement.Live -> {
                navigationInterface.displayLive(element.appZoneProvenance)
            }
            is NavigationElement.ForYou -> {
                navigationInterface.displayForYouList()
            }
            is NavigationElement.ForYouOnboarding -> {
                navigationInterface.displayForYouOnBoarding()
            }
            is NavigationElement.ForYouRegions -> {
                navigationInterface.displayForYouRegions(element.isFromOnboarding)
            }
            is NavigationElement.Replay -> {
                navigationInterface.displayReplay()
            }
            is NavigationElement.ProgramGrid -> {
                navigationInterface.displayProgramGrid()
            }
            is NavigationElement.ShowsSearch -> {
                navigationInterface.displayShowsSearch(element.sharedElements)
            }
            is NavigationElement.Article -> {
                // Arguments are positional, so their order here must stay aligned with the
                // parameter order of displayArticle.
                navigationInterface.displayArticle(
                    element.appZoneProvenance,
                    element.articleId,
                    element.position,
                    element.preset,
                    element.mustBeLocalized,
                    element.isEvent,
                    element.regionKey,
                    element.sharedElements,
                    element.clearBackStack,
                )
            }
            is NavigationElement.Diffusion -> {
                navigationInterface.displayDiffusion(
                    element.appZoneProvenance,
                    element.diffusionId,
                    element.sharedElements,
                    element.clearBackStack,
                )
            }
            is NavigationElement.Show -> {
                navigationInterface.displayShow(
                    element.appZoneProvenance,
                    element.showId,
                    element.sharedElements
                )
            }
            is NavigationElement.Folder -> {
                navigationInterface.displayFolder(
                    element.appZoneProvenance,
                    element.folderId,
                    element.folderTitle,
                    element.municipalityResult,
                )
            }
            is NavigationElement.Favorites -> {
                navigationInterface.displayFavorites()
            }
            is NavigationElement.FavoriteNewEpisodes -> {
                navigationInterface.displayFavoritesNewEpisodes()
            }
            is NavigationElement.PodcastsList -> {
                navigationInterface.displayPodcastsList()
            }
            is NavigationElement.PathFinder -> {
                navigationInterface.displayPathFinder(element.uri)
            }
            is NavigationElement.Webview -> {
                // A URL that is empty or only whitespace is ignored, so such an element opens no
                // web view at all.
                if (element.url.isNotBlank()) {
                    navigationInterface.displayWebView(element.url, element.clearBackStack)
                }
            }
            is NavigationElement.LocalActualities -> {
                navigationInterface.displayLocalActualities(element.appZoneProvenance)
            }
            is NavigationElement.SudokuLobby -> {
                navigationInterface.displaySudoku()
            }
            is NavigationElement.SudokuNewGame -> {
                navigationInterface.displaySudokuNewGame(element.difficulty)
            }
            is NavigationElement.SudokuResumeGame -> {
                navigationInterface.displaySudokuResumeGame()
            }
            is NavigationElement.Horoscope -> {
                navigationInterface.displayHoroscope()
            }
            is NavigationElement.HoroscopeFolder -> {
                navigationInterface.displayHoroscopeFolder(
                    element.appZoneProvenance,
                    element.folderId,
                    element.folderTitle
                )
            }
            is NavigationElement.Weather -> {
                navigationInterface.displayWeather()
            }
            is NavigationElement.Rgpd,
            is NavigationElement.SettingsStore,
            is NavigationElement.SettingsCredits,
            is NavigationElement.AccessibilityCredit,
            is NavigationElement.SettingsContactUs,
            is NavigationElement.SettingsImprove -> Unit /* Nothing to display here */
            is NavigationElement.EventList -> {
                navigationInterface.displayEventList()
            }
        }.exhaustive
    }

    /**
     * Tag for every log line this consumer writes.
     */
    companion object {
        private const val TAG = "NavigationConsumer"
    }
}
