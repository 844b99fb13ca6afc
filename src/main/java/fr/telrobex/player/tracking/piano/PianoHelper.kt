/*
 * Turns player tracking events, videos and player settings into the flat string values and maps
 * sent as Piano analytics properties. The public builders each read one event, video or setting
 * and return a new map or string, and skip a key when its source value is null. Most values pass
 * through slugify, though a few (such as video_factory_id, tab and highlight) are sent as they
 * are. Playback percentages go through getPositionRange, then getPercent, then calculatePercent,
 * and are then bucketed into ten-point ranges. The object holds no mutable state, so calls can
 * happen in any order.
 */
package fr.telrobex.player.tracking.piano

import android.content.Context

import fr.telrobex.player.ads.NoMidrollCause
import fr.telrobex.player.config.FtvPlayerAttrs
import fr.telrobex.player.config.PlayOrigin
import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.core.video.NoPrerollCause
import fr.telrobex.player.core.video.TrackFormat
import fr.telrobex.player.tracking.tracker.FtvPlayerTrackEvent
import fr.telrobex.player.tracking.tracker.MidrollAction
import fr.telrobex.player.tracking.tracker.StartPlayerAction
import fr.telrobex.player.tracking.tracker.TvTunnelZappingAction
import fr.telrobex.player.util.AccessibilityUtils
import fr.telrobex.player.util.AnalyticsUtil.slugify
import fr.telrobex.player.util.QualityUtils
import fr.telrobex.player.webservice.model.highlights.Highlight

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.abs

object PianoHelper {
    private const val RANGE_0_10 = "0-10"
    private const val RANGE_10_20 = "10-20"
    private const val RANGE_20_30 = "20-30"
    private const val RANGE_30_40 = "30-40"
    private const val RANGE_40_50 = "40-50"
    private const val RANGE_50_60 = "50-60"
    private const val RANGE_60_70 = "60-70"
    private const val RANGE_70_80 = "70-80"
    private const val RANGE_80_90 = "80-90"
    private const val RANGE_90_100 = "90-100"

    /**
     * Returns null when the position is null, the video is live, the duration is missing or zero,
     * or the percentage falls outside 0..100. For example, position 45 with duration 300 gives 15,
     * which maps to "10-20".
     */
    fun getPositionRange(video: FtvVideo, position: Int?): String? =
        position?.let { getPercent(video, it)?.let(::getPositionRange) }

    // Buckets a playback percentage into ten-point ranges; 100 belongs to the last one
    private fun getPositionRange(percent: Int): String? = when (percent) {
        in 0..9 -> RANGE_0_10
        in 10..19 -> RANGE_10_20
        in 20..29 -> RANGE_20_30
        in 30..39 -> RANGE_30_40
        in 40..49 -> RANGE_40_50
        in 50..59 -> RANGE_50_60
        in 60..69 -> RANGE_60_70
        in 70..79 -> RANGE_70_80
        in 80..89 -> RANGE_80_90
        in 90..100 -> RANGE_90_100
        else -> null
    }

    /**
     * When no explicit duration is passed, the media duration is used instead. Live videos never
     * get a percentage.
     */
    private fun getPercent(video: FtvVideo, position: Int, duration: Int? = null): Int? =
        if (video.isLive) null else calculatePercent(position, duration ?: video.media?.duration)

    private fun calculatePercent(position: Int?, duration: Int?): Int? {
        // Uses float division, then truncates toward zero: 599 of 600 gives 99.83, which becomes
        // 99. A position past the duration gives more than 100, so the bucket is null. A small
        // negative result such as -0.5 truncates to 0 and still falls in "0-10".
        return if (duration != null && position != null && duration != 0) {
            (position * 100f / duration).toInt()
        } else {
            null
        }
    }

    fun removeEmptyItems(map: Map<String, String>): Map<String, String> {
        return map.toMutableMap().apply {
            // Removing through the values view of the mutable copy drops every entry whose value
            // is empty or whitespace only. The caller's map is left unchanged.
            values.removeAll { it.isBlank() }
        }
    }

    /**
     * BEFORE_ADS reports only the expected break figures, and AFTER_ADS adds the actual ones. Any
     * other start action gives an empty map. Numbers are turned into strings before slugify.
     */
    fun buildPrerollAdsProperties(event: FtvPlayerTrackEvent.PlayerStartEvent): Map<String, String> =
        when (val startPlayerAction = event.startPlayerAction) {
            is StartPlayerAction.BEFORE_ADS -> mapOf(
                "break_duration_expected" to startPlayerAction.estimatedAdsDuration.toString().slugify(),
                "break_ads_number_expected" to startPlayerAction.estimatedAdNumber.toString().slugify()
            )

            is StartPlayerAction.AFTER_ADS -> mapOf(
                "break_duration_expected" to startPlayerAction.estimatedAdsDuration.toString().slugify(),
                "break_ads_number_expected" to startPlayerAction.estimatedAdNumber.toString().slugify(),
                "break_duration" to startPlayerAction.actualAdsDuration.toString().slugify(),
                "break_ads_number" to startPlayerAction.actualAdNumber.toString().slugify()
            )

            else -> emptyMap()
        }

    /**
     * Follows the same rule as the preroll builder, keyed on the midroll action. Actions other
     * than the two START_*_ADS cases give an empty map.
     */
    fun buildMidrollAdsProperties(event: FtvPlayerTrackEvent.MidrollEvent): Map<String, String> =
        when (val action = event.action) {
            is MidrollAction.START_BEFORE_ADS -> mapOf(
                "break_duration_expected" to action.estimatedAdsDuration.toString().slugify(),
                "break_ads_number_expected" to action.estimatedAdNumber.toString().slugify(),
            )

            is MidrollAction.START_AFTER_ADS -> mapOf(
                "break_duration_expected" to action.estimatedAdsDuration.toString().slugify(),
                "break_ads_number_expected" to action.estimatedAdNumber.toString().slugify(),
                "break_duration" to action.actualAdsDuration.toString().slugify(),
                "break_ads_number" to action.actualAdNumber.toString().slugify()
            )

            else -> emptyMap()
        }

    fun buildAutoStartProperties(attrs: FtvPlayerAttrs): Map<String, String> =
        mutableMapOf<String, String>().apply {
            put("option_autostart", autoStartFormatString(attrs))
        }

    /**
     * Gives "<autostart>-<effective>". The second part is forced to "active" by forceAutoStart:
     * autoStart false with force true gives "desactive-active", and both false gives
     * "desactive-desactive".
     */
    private fun autoStartFormatString(attrs: FtvPlayerAttrs): String {
        val autoStartPlayingStatus = if (attrs.autoStart) "active" else "desactive"
        val autoStartVisibilityStatus = if (!attrs.forceAutoStart) autoStartPlayingStatus else "active"
        return "$autoStartPlayingStatus-$autoStartVisibilityStatus"
    }

    fun buildProvenanceProperties(
        event: FtvPlayerTrackEvent
    ): Map<String, String> = mutableMapOf<String, String>().apply {
        // Every key here needs pianoTrackingData. Because the let body runs only when video is
        // non-null, the !! below relies on that check.
        event.video?.pianoTrackingData?.let { pianoTrackingData ->
            if (event.video!!.tunnelPosition.isNotEmpty() && event.video?.tunnelSize != null) {
                // Only added when the tunnel position is non-empty and the size is known. The two
                // parts are joined with "/", for example position and size giving "3/10" after
                // slugify.
                put(
                    "place_tunnel",
                    arrayOf(event.video?.tunnelPosition, event.video?.tunnelSize.toString()).slugify("/")
                )
            }

            put("origin_page", pianoTrackingData.originPage.slugify())
            put("origin_page_type", pianoTrackingData.originPageType.slugify())
            put("position", pianoTrackingData.positionVignette.slugify())
        }
    }

    /**
     * A null video, a null playOrigin or an origin not listed here gives an empty string.
     * removeEmptyItems would drop that value if it were placed in a map.
     */
    fun getPlayOriginKey(video: FtvVideo?): String {
        return when (video?.playOrigin) {
            PlayOrigin.COMING_NEXT -> "tunnel_comingnext"
            PlayOrigin.NEXT_BUTTON -> "tunnel_next"
            PlayOrigin.AUTO_NEXT -> "tunnel_auto"
            PlayOrigin.PREVIOUS_BUTTON -> "tunnel_previous"
            PlayOrigin.ZAPPING -> "zapette"
            PlayOrigin.TV_ZAPPING_TUNNEL -> "zapette_tunnel_tv"
            PlayOrigin.TUNNEL_VIEW -> "tunnel"
            PlayOrigin.RETRY_AFTER_ERROR -> "reessayer"
            PlayOrigin.RELAUNCH_AFTER_INACTIVITY -> "relancer"
            PlayOrigin.RECOMMENDATION -> "recommandation"
            PlayOrigin.PLAY_AGAIN_BUTTON -> "rejouer"
            else -> ""
        }
    }

    /**
     * Each key is added only when its marker exists, so the map may hold zero, one or two entries.
     */
    fun buildCategoriesProperties(event: FtvPlayerTrackEvent): Map<String, String> =
        mutableMapOf<String, String>().apply {
            event.video?.infoOeuvre?.markers?.piano?.videoCategory?.let {
                put("category", it.slugify())
            }
            event.video?.infoOeuvre?.markers?.piano?.videoSubCategory?.let {
                put("sub_category", it.slugify())
            }
        }

    fun buildVideoAdditionalProperties(event: FtvPlayerTrackEvent): Map<String, String> =
        mutableMapOf<String, String>().apply {
            event.video?.infoOeuvre?.markers?.piano?.let { piano ->
                piano.videoTitle?.let {
                    put(
                        "content_title",
                        it.slugify()
                    )
                }
                piano.diffusionDate?.let {
                    put(
                        "content_diffusion_date",
                        it.slugify()
                    )
                }
                // Unlike the other values here, the factory id is stored without slugify.
                piano.videoFactoryId?.let {
                    put(
                        "video_factory_id",
                        it
                    )
                }
                // The season passes through toInt before being formatted, so only an integer form
                // is sent.
                piano.season?.let {
                    put(
                        "season",
                        it.toInt().toString().slugify()
                    )
                }
            }
        }

    fun buildStartPrefsProperties(
        context: Context,
        event: FtvPlayerTrackEvent.PlayerStartEvent
    ): Map<String, String> = mapOf(
        "langue_demarrage" to formatStartAudioTrack(event.startPlayerAction.audioTrack),
        "sous_titres_demarrage" to formatStartSubtitlesTrack(event.startPlayerAction.subtitleTrack),
        "vitesse_demarrage" to when {
            // Live and timeshiftable videos always report "defaut_1", whatever speed the start
            // action holds.
            event.video?.isLive == true || event.video?.isTimeshiftable() == true -> "defaut_1"
            else -> formatStartSpeed(event.startPlayerAction.speed)
        },
        "qualite_demarrage" to formatStartQuality(context, event.startPlayerAction.quality),
        "accessibilite_demarrage" to if (AccessibilityUtils.isAccessibilityEnabled(context)) "active" else "desactive"
    )

    fun buildLoggedStatusAndZoneProperties(
        event: FtvPlayerTrackEvent,
        isLogged: Boolean?
    ): Map<String, String> = mutableMapOf<String, String>().apply {
        // Gives "true" or "false", or an empty value when the logged state is unknown.
        put("content_logged", isLogged?.toString().orEmpty())
        event.video?.pianoTrackingData?.let {
            it.zone?.let { zone -> put("zone", zone.slugify()) }
        }
    }

    /**
     * Gives an empty map when the row has no title. The title is not slugified.
     */
    fun buildTabProperty(
        action: TvTunnelZappingAction.CLICK
    ): Map<String, String> = action.rowTitle?.let {
        mapOf("tab" to it)
    }.orEmpty()

    /**
     * Non-WITHOUT_ADS actions, and WITHOUT_ADS with a null cause, both give null.
     */
    fun getStartNoAdsCause(event: FtvPlayerTrackEvent.PlayerStartEvent): String? =
        (event.startPlayerAction as? StartPlayerAction.WITHOUT_ADS)?.let {
            when (it.noPrerollCause) {
                NoPrerollCause.DISABLED -> "publicite_desactivee"
                NoPrerollCause.EMPTY_ADS -> "pas_de_publicite_renvoyee"
                NoPrerollCause.CAPPING -> "capping_client"
                NoPrerollCause.SERVICE_UNAVAILABLE -> "publicite_bloquee"
                null -> null
            }
        }

    /**
     * ON_CAPPING and the disabled, empty and unavailable causes map to the same labels as the
     * preroll version. Every other midroll action gives null.
     */
    fun getMidrollNoAdsCause(event: FtvPlayerTrackEvent.MidrollEvent): String? = when (event.action) {
        MidrollAction.ON_CAPPING -> "capping_client"
        is MidrollAction.START_WITHOUT_ADS -> when ((event.action as MidrollAction.START_WITHOUT_ADS).noMidrollCause) {
            NoMidrollCause.DISABLED -> "publicite_desactivee"
            NoMidrollCause.EMPTY_ADS -> "pas_de_publicite_renvoyee"
            NoMidrollCause.SERVICE_NOT_AVAILABLE -> "publicite_bloquee"
        }

        else -> null
    }

    /**
     * Calls the private Int overload directly, so the raw position is bucketed as if it were a
     * percentage. Values outside 0..100 interpolate the null bucket and give "seek_null".
     */
    fun formatSeekPositionRange(position: Int?): String? =
        position?.let { "seek_${PianoHelper.getPositionRange(it)}" }

    /**
     * Gives "<current>_<selected>". A null side counts as speed 1, so current 1.0 and selected 1.5
     * give "1_1.5".
     */
    fun formatSettingsSpeedTransition(event: FtvPlayerTrackEvent.SettingsEvent): String =
        "${formatSettingsSpeed(event.currentValue?.toFloat())}_${formatSettingsSpeed(event.selectedValue?.toFloat())}"

    /**
     * Like the speed transition: the quality before the change, then the chosen one.
     */
    fun buildQualityTransitionProperty(event: FtvPlayerTrackEvent.SettingsEvent): Map<String, String> =
        mapOf("quality_transition" to "${event.currentValue}_${event.selectedValue}")

    fun formatCurrentSettingsSpeed(event: FtvPlayerTrackEvent.SettingsEvent): String =
        formatSettingsSpeed(event.currentValue?.toFloat())

    fun formatForwardBackwardSeekStatus(event: FtvPlayerTrackEvent.SeekEvent): String {
        // Integer division truncates toward zero, and a null position counts as 0. From 100 to 125
        // gives 2, so "plus_10_x2". From 100 to 70 gives -3, so "moins_10_x3". A jump of less than
        // 10 in either direction gives "plus_10_x0".
        val seek = ((event.seekPosition - (event.position ?: 0)) / 10)
        return if (seek < 0) "moins_10_x${abs(seek)}" else "plus_10_x$seek"
    }

    /**
     * Category and subcategory are joined with "_" and not slugified.
     */
    fun buildHighlightProperty(highlight: Highlight): Pair<String, String> =
        "highlight" to "${highlight.category}_${highlight.subCategory}"

    /**
     * A missing speed is reported as "1".
     */
    private fun formatSettingsSpeed(speed: Float?): String =
        (speed ?: 1f).floatWithoutTrailingZero()

    private fun formatStartSubtitlesTrack(track: TrackFormat?): String = when (track?.lang) {
        // A null language reports the default "no subtitles" label. The "-1" language marks an
        // explicit choice of none, so it gets the "preference_" prefix. Any other track reports
        // its language together with its trackingName.
        null -> "defaut_${arrayOf("null", "aucun").slugify()}"
        "-1" -> "preference_${arrayOf("null", "aucun").slugify()}"
        else -> "preference_${arrayOf(track?.lang, track?.trackingName).slugify()}"
    }

    private fun formatStartAudioTrack(track: TrackFormat?): String = when (track?.lang) {
        // A null language reports French as the default. Any other track reports its language and
        // trackingName as a preference.
        null -> "defaut_${arrayOf("fra", "français").slugify()}"
        else -> "preference_${arrayOf(track?.lang, track?.trackingName).slugify()}"
    }

    private fun formatStartSpeed(speed: Float?): String = when (speed) {
        // A null speed reports the default of 1, and any set value reports "preference_" followed
        // by the speed.
        null -> "defaut_${1f.floatWithoutTrailingZero()}"
        else -> "preference_${speed.floatWithoutTrailingZero()}"
    }

    /**
     * Locale.US keeps a dot as the decimal separator on devices in any locale. The "0.##" pattern
     * keeps at most two decimals and drops trailing zeros, so 1f gives "1", 1.5f gives "1.5" and
     * 0.333f gives "0.33".
     */
    private fun Float.floatWithoutTrailingZero(): String =
        DecimalFormat("0.##", DecimalFormatSymbols(Locale.US)).format(this)

    /**
     * A null quality reports the title of QualityUtils.getDefaultQuality, resolved with the given
     * context.
     */
    private fun formatStartQuality(context: Context, quality: QualityUtils.Quality?): String = when (quality) {
        null -> "defaut_${QualityUtils.getDefaultQuality().getTitle(context)}"
        else -> "preference_${quality.getTitle(context)}"
    }
}
