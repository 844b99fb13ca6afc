/*
 * Defines a closed, serializable set of values that name an in-app origin, within the analytic
 * model. Most cases are field-less data objects, so each exists as a single instance. A few data
 * classes carry a string or another provenance, and Deeplink groups its own nested cases. Because
 * the interface is sealed, a when over it can be exhaustive, so adding a case forces every such
 * when to handle it. kotlinx.serialization encodes this sealed hierarchy polymorphically, which
 * requires every subtype to stay annotated @Serializable.
 */
package com.talviren.radio.francebleu.android.domain.analytic.model

import kotlinx.serialization.Serializable

@Serializable
sealed interface AppZoneProvenance {

    @Serializable
    data object ActualitiesSectionInHome : AppZoneProvenance

    @Serializable
    data object AlertSectionInHome : AppZoneProvenance

    @Serializable
    data object CarouselVideoSection : AppZoneProvenance

    @Serializable
    data object ConceptSearchPage : AppZoneProvenance

    /**
     * A when can match every deeplink case at once through this interface, or match each case
     * separately.
     */
    @Serializable
    sealed interface Deeplink : AppZoneProvenance {
        @Serializable
        data object Other : Deeplink

        @Serializable
        data object Live : Deeplink

        @Serializable
        data object LiveVideo : Deeplink

        @Serializable
        data object PlayerLive : Deeplink

        /**
         * The only deeplink case holding data; equality and the encoded form both include
         * segmentUuid.
         */
        @Serializable
        data class Engage(val segmentUuid: String) : Deeplink
    }

    @Serializable
    data object EventListPage : AppZoneProvenance

    @Serializable
    data object ExpressionPage : AppZoneProvenance

    @Serializable
    data object HighlightWebView : AppZoneProvenance

    @Serializable
    data object FavoritesNewEpisodes : AppZoneProvenance

    @Serializable
    data object FavoritesPage : AppZoneProvenance

    @Serializable
    data object Fr3VideoSection : AppZoneProvenance

    /**
     * Data class equality compares highlightTitle, so highlights with different titles are
     * unequal.
     */
    @Serializable
    data class HighlightPage(val highlightTitle: String) : AppZoneProvenance

    @Serializable
    data object HighlightSectionInHome : AppZoneProvenance

    @Serializable
    data object HoroscopePage : AppZoneProvenance

    @Serializable
    data object LatestDiffusionsSectionInDiffusionPage : AppZoneProvenance

    @Serializable
    data object LocalActualitiesSectionInHome : AppZoneProvenance

    @Serializable
    data object NewsListPage : AppZoneProvenance

    /**
     * The wrapped field is itself a provenance, so values can nest:
     * NextArticle(NextArticle(ShowPage)) encodes as two nested levels.
     */
    @Serializable
    data class NextArticle(val initialAppZoneProvenance: AppZoneProvenance) : AppZoneProvenance

    /**
     * Wraps a provenance like NextArticle, but as a separate type it stays unequal to NextArticle
     * and encodes differently.
     */
    @Serializable
    data class NextArticleWithSameTheme(val initialAppZoneProvenance: AppZoneProvenance) : AppZoneProvenance

    @Serializable
    data object PodcastPage : AppZoneProvenance

    @Serializable
    data object ProgramsGridPage : AppZoneProvenance

    @Serializable
    data object ReplayPage : AppZoneProvenance

    @Serializable
    data object SameProgramSection : AppZoneProvenance

    @Serializable
    data object SeeMoreNewsSection : AppZoneProvenance

    @Serializable
    data object ShowCellInDiffusionPage : AppZoneProvenance

    @Serializable
    data object ShowPage : AppZoneProvenance

    @Serializable
    data object ShowSectionInReplayPage : AppZoneProvenance

    @Serializable
    data object Tabbar : AppZoneProvenance

    @Serializable
    data object TrafficPage : AppZoneProvenance

    @Serializable
    data object Unused : AppZoneProvenance

    @Serializable
    data object WeatherPage : AppZoneProvenance
}
