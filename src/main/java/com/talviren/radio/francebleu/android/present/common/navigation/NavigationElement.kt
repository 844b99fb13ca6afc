/*
 * Defines a closed set of navigation targets. Each target is either a singleton with no data or a
 * data class that carries the ids, flags and URIs its destination needs. Every target exposes an
 * optional trackingEvent, and targets that do not take one in their constructor always report
 * null. Because the hierarchy is sealed, a when over a NavigationElement can be exhaustive, so
 * adding a subclass forces every such when to handle it. Data-class targets compare by all their
 * constructor values, trackingEvent included.
 */
package com.talviren.radio.francebleu.android.present.common.navigation

import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.model.AtPosition
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingEvent
import com.talviren.radio.francebleu.android.domain.next.model.ArticleContext

/**
 * The base trackingEvent is open and defaults to null. Subclasses that declare override val
 * trackingEvent replace the getter, so reads return the subclass value whether or not it is also
 * passed to this constructor, as Settings, Direct and DetailsTrafficInfo do.
 */
sealed class NavigationElement(open val trackingEvent: TrackingEvent? = null) {

    data object Consent : NavigationElement()

    data object Credits : NavigationElement()


    data object DebugApp : NavigationElement()

    /**
     * Unlike its sibling singletons this is a plain object, so toString prints the default class
     * name with a hash instead of the bare name. Equality is still the identity of the one
     * instance.
     */
    object GeneralConditionsUse : NavigationElement()

    data object PopBackStackBoardingDepartments : NavigationElement()

    // --- Welcome ---
    data object WelcomeBoarding : NavigationElement()

    data class BoardingDepartments(val fromSecondary: Boolean) : NavigationElement()


    // --- Standby ---
    data object Standby : NavigationElement()

    /**
     * All three ids are nullable and none is checked here, so any combination, including all null,
     * is a valid value, and the receiver decides what a missing id means. Two News values with the
     * same ids but different tracking events are not equal.
     */
    data class News(
        val departmentCode: String?,
        val rubricId: String?,
        val articleId: String?,
        override val trackingEvent: TrackingEvent? = null,
    ) :
        NavigationElement()

    data object Stations : NavigationElement()

    data class Settings(override val trackingEvent: TrackingEvent? = null) :
        NavigationElement(trackingEvent)


    // --- Boarding ---
    data class BoardingSearchDepartments(val fromSecondary: Boolean) : NavigationElement()

    /**
     * Requires a non-null departmentCode, whereas News accepts null. fromSecondary is carried as a
     * plain flag, as in BoardingDepartments and BoardingSearchDepartments.
     */
    data class BoardingStations(
        val departmentCode: String,
        val fromSecondary: Boolean,
    ) : NavigationElement()


    data class ChooseAddress(val requestCode: Int) : NavigationElement()

    data object Alarm : NavigationElement()

    data class ExternalWeb(val url: String) : NavigationElement()

    data class Mail(val uri: String) : NavigationElement()

    data class PhoneNumber(
        val uri: String,
        override val trackingEvent: TrackingEvent? = null,
    ) :
        NavigationElement()

    data class Privacy(override val trackingEvent: TrackingEvent? = null) :
        NavigationElement()

    data class AppSettings(
        val packageName: String,
        override val trackingEvent: TrackingEvent? = null,
    ) :
        NavigationElement()

    data class Notifications(
        val packageName: String,
        val applicationInfoUid: Int,
        override val trackingEvent: TrackingEvent? = null,
    ) :
        NavigationElement()

    data object Antenna : NavigationElement()

    data class PlayStore(
        val packageName: String,
        override val trackingEvent: TrackingEvent? = null,
    ) :
        NavigationElement()

    data class Highlight(
        val appZoneProvenance: AppZoneProvenance,
        val highlightId: String,
        val results: Boolean,
        override val trackingEvent: TrackingEvent? = null,
    ) :
        NavigationElement()

    data class Concept(
        val appZoneProvenance: AppZoneProvenance,
        val conceptId: String,
        override val trackingEvent: TrackingEvent? = null,
    ) :
        NavigationElement()

    data class ImageViewer(val imageUrl: String) : NavigationElement()


    data class Web(val url: String) : NavigationElement()

    data object Accessibility : NavigationElement()


    data object AppTheme : NavigationElement()


    data object Up : NavigationElement()

    data object FavoriteNewEpisodes : NavigationElement()

    data class SecondaryDepartments(override val trackingEvent: TrackingEvent? = null) :
        NavigationElement()

    // --- Expression ---
    data class Expression(
        val appZoneProvenance: AppZoneProvenance,
        val expressionId: String,
        val clearBackStack: Boolean = false,
        override val trackingEvent: TrackingEvent? = null,
    ) :
        NavigationElement()

    /**
     * clearBackStack and playOnDetailsLaunch both default to false. Since playOnDetailsLaunch
     * comes after trackingEvent, setting it while keeping the default event needs a named
     * argument, e.g. Article(zone, id, context, position, playOnDetailsLaunch = true).
     */
    data class Article(
        val appZoneProvenance: AppZoneProvenance,
        val articleId: String,
        val articleContext: ArticleContext,
        val position: AtPosition,
        val clearBackStack: Boolean = false,
        override val trackingEvent: TrackingEvent? = null,
        val playOnDetailsLaunch: Boolean = false,
    ) :
        NavigationElement()

    data class Replay(override val trackingEvent: TrackingEvent? = null) :
        NavigationElement()

    data class ShareText(val text: String) : NavigationElement()

    data class EmailSender(
        val emailAddress: String,
        val subject: String?,
        val body: String?,
        override val trackingEvent: TrackingEvent? = null,
    ) :
        NavigationElement()

    data class TelroBex(
        val mediaId: String,
        override val trackingEvent: TrackingEvent? = null,
    ) :
        NavigationElement()

    data class MunicipalityChange(override val trackingEvent: TrackingEvent? = null) :
        NavigationElement()

    /**
     * Passes its trackingEvent up as well as overriding it. The override alone decides what reads
     * of trackingEvent return.
     */
    data class Direct(
        val openReact: Boolean,
        override val trackingEvent: TrackingEvent? = null,
    ) :
        NavigationElement(trackingEvent)

    data class WebRadioDetail(val webRadioId: String) : NavigationElement()


    data class LegalsNotice(override val trackingEvent: TrackingEvent? = null) :
        NavigationElement()

    data class Licenses(override val trackingEvent: TrackingEvent? = null) :
        NavigationElement()

    data class Weather(override val trackingEvent: TrackingEvent? = null) :
        NavigationElement()

    data class Games(override val trackingEvent: TrackingEvent? = null) :
        NavigationElement()

    /**
     * Takes no trackingEvent, so trackingEvent is always null for it. imagePlaceholder is the only
     * nullable field, and segmentId is a plain Int with no range checked here.
     */
    data class Engage(
        val apiKey: String,
        val segmentId: Int,
        val imagePlaceholder: Int?,
        val title: String,
        val label: String,
    ) : NavigationElement()


    data class PodcastsList(override val trackingEvent: TrackingEvent? = null) :
        NavigationElement()

    /**
     * No tracking event is attached, so trackingEvent reads null. isLive is carried only as a flag
     * for the receiver.
     */
    data class DailymotionVideo(val title: String, val mediaUrl: String, val isLive: Boolean) :
        NavigationElement()

    data class TelroBexVideo(
        val title: String,
        val mediaId: String,
    ) : NavigationElement()

    data class Home(val appZoneProvenance: AppZoneProvenance) : NavigationElement()

    /**
     * ftvReplayId is a Long, unlike the String ids used by the other detail targets.
     */
    data class FtvReplayDetail(
        val ftvReplayId: Long,
        val appZoneProvenance: AppZoneProvenance,
        override val trackingEvent: TrackingEvent? = null,
    ) : NavigationElement()

    data class EventList(override val trackingEvent: TrackingEvent? = null) :
        NavigationElement()

    data class Favorites(override val trackingEvent: TrackingEvent? = null) :
        NavigationElement()

    /**
     * Despite the similar name, this takes only an optional tracking event and no id, unlike
     * FtvReplayDetail, which needs ftvReplayId and a provenance.
     */
    data class FtvReplayDetails(override val trackingEvent: TrackingEvent? = null) :
        NavigationElement()

    data object ProgramGrid : NavigationElement()
    data class ConceptSearch(override val trackingEvent: TrackingEvent? = null) :
        NavigationElement()

    data class DetailsTrafficInfo(override val trackingEvent: TrackingEvent? = null) :
        NavigationElement(trackingEvent)

    /**
     * fromHome records the entry point as a flag. With the default trackingEvent, two
     * ChooseTrafficInfo(true) values are equal.
     */
    data class ChooseTrafficInfo(
        val fromHome: Boolean,
        override val trackingEvent: TrackingEvent? = null,
    ) : NavigationElement()

    data object ConfigureTrafficInfo : NavigationElement()

    data object SudokuLobby : NavigationElement()

    data class SudokuPlay(override val trackingEvent: TrackingEvent? = null) : NavigationElement()

    /**
     * Like SudokuLobby this is a data object, so its toString is the bare name and it never
     * carries a tracking event.
     */
    data object SudokuWinner : NavigationElement()
}
