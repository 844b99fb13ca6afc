/*
 * Models the screens that analytics events can be attached to as one closed set of variants.
 * Screens that need no extra context are singleton data objects. Screens that need context are
 * data classes whose fields carry ids, titles, positions or an AppZoneProvenance value. Because
 * the interface is sealed, any exhaustive when over it must be updated whenever a variant is added
 * or removed.
 */
package com.talviren.radio.francebleu.android.domain.analytic.model

import com.talviren.radio.francebleu.android.domain.actuality.model.SourceType
import com.talviren.radio.francebleu.android.domain.articles.models.ArticleDetails
import com.talviren.radio.francebleu.android.domain.expression.model.Expression
import com.talviren.radio.francebleu.android.domain.program.model.DayOffset

/**
 * Data classes compare by all their constructor fields, so two values of the same variant that
 * differ in any field are unequal. Data objects are equal only to themselves and print just their
 * name.
 */
sealed interface TrackingScreen {

    data object AccessibilityScreen : TrackingScreen

    data object AlarmScreen : TrackingScreen

    data object AntennaScreen : TrackingScreen

    /**
     * Holds the whole ArticleDetails rather than an id, so the equality and toString of this
     * variant also depend on ArticleDetails.
     */
    data class Article(

        val articleDetails: ArticleDetails,

        val position: AtPosition,

        val appZoneProvenance: AppZoneProvenance,
    ) : TrackingScreen

    data object BoardingScreen : TrackingScreen

    data object ChooseTrafficInfo : TrackingScreen

    /**
     * conceptTheme is the only nullable field here, so consumers must handle its absence, while
     * conceptId and conceptTitle are always present.
     */
    data class Concept(

        val appZoneProvenance: AppZoneProvenance,

        val conceptId: String,

        val conceptTitle: String,
        val conceptTheme: String?,
    ) : TrackingScreen

    data object ConceptsSearch : TrackingScreen

    data object CreditsScreen : TrackingScreen

    data object DarkModeScreen : TrackingScreen

    data object DepartmentChoiceScreen : TrackingScreen

    data object DetailsTrafficInfo : TrackingScreen

    data class DirectScreen(
        val appZoneProvenance: AppZoneProvenance,
    ) : TrackingScreen

    data class EventCalendar(

        val region: String,
    ) : TrackingScreen

    data class ExpressionDetails(

        val expression: Expression,
        val appZoneProvenance: AppZoneProvenance,
    ) : TrackingScreen

    data object FavoriteNewEpisodes : TrackingScreen

    /**
     * One variant covers two contexts, which only isOnboardingPage tells apart.
     */
    data class Favorites(
        val isOnboardingPage: Boolean,
    ) : TrackingScreen

    data object ForceUpdateScreen : TrackingScreen

    /**
     * replayFtvId is a Long, unlike the String ids carried by the other variants.
     */
    data class Fr3ReplayDetailsScreen(
        val replayFtvId: Long,
        val replayTitle: String,
        val appZoneProvenance: AppZoneProvenance,
    ) : TrackingScreen

    data object Fr3ReplayScreen : TrackingScreen

    data object Games : TrackingScreen

    data class Highlight(
        val appZoneProvenance: AppZoneProvenance,

        val highlightTitle: String,
    ) : TrackingScreen

    data object HomeScreen : TrackingScreen

    data class HoroscopeHighlight(
        val appZoneProvenance: AppZoneProvenance,

        val highlightId: String,
    ) : TrackingScreen

    data object Live : TrackingScreen

    data object LocaleChoiceScreen : TrackingScreen

    data object NewsAllDepartment : TrackingScreen

    data object NewsAllRubric : TrackingScreen

    data class NewsDepartment(

        val position: AtPosition,

        val departmentCode: String,
    ) : TrackingScreen

    data object NewsLimitReached : TrackingScreen

    data class NewsRubric(

        val rubricLabel: String,
    ) : TrackingScreen

    data object NewsSelection : TrackingScreen

    data object OptionalUpdateScreen : TrackingScreen

    data object PodcastNativeList : TrackingScreen

    /**
     * The day is carried as a DayOffset rather than as a calendar date.
     */
    data class ProgramGrid(
        val programGridDay: DayOffset,
    ) : TrackingScreen

    data object Replay : TrackingScreen

    data object SettingsScreen : TrackingScreen

    data object SplashScreen : TrackingScreen

    data object StandbyScreen : TrackingScreen

    data object StationsScreen : TrackingScreen

    data object SudokuLobby : TrackingScreen

    data class Video(
        val idVideo: String,

        val source: SourceType,
    ) : TrackingScreen

    data object Weather : TrackingScreen

    data class WebRadioDetail(
        val webRadioId: String,
    ) : TrackingScreen
}
