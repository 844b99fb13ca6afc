/*
 * Forwards analytics screens, gestures, station changes and audio playback to
 * AtInternetDatasource, turning domain tracking models into hits through the injected mappers.
 * Before each screen view or gesture hit it rebuilds the persistent properties from current app
 * state and applies them, so that hit carries fresh values. The home tab is the only mutable state
 * here: notifyTabChanged sets it and the rebuild reads it. Audio events and station changes go
 * straight to the datasource without that rebuild.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet

import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.AtInternetEventMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.AtInternetScreenMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.PersistentPropertyMapper
import com.talviren.radio.francebleu.android.data.department.datastore.SecondaryDatasource
import com.talviren.radio.francebleu.android.data.device.AppWidgetDatasource
import com.talviren.radio.francebleu.android.data.preferences.PreferencesDatasource
import com.talviren.radio.francebleu.android.data.station.datasource.AssetsStationDatasource
import com.talviren.radio.francebleu.android.data.station.datasource.CurrentStationDatasource
import com.talviren.radio.francebleu.android.data.trafficinfo.TrafficInfoPreferencesDatasource
import com.talviren.radio.francebleu.android.domain.analytic.model.AodType
import com.talviren.radio.francebleu.android.domain.analytic.model.AudioEvent
import com.talviren.radio.francebleu.android.domain.analytic.model.HomeTab
import com.talviren.radio.francebleu.android.domain.analytic.model.MediaTrackingData
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingEvent
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.common.provider.SettingsDeviceProvider
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.settings.model.DisplayTheme
import com.talviren.radio.francebleu.android.domain.station.model.StationDetails

class AtInternetDatastore(
    private val eventMapper: AtInternetEventMapper,
    private val screenMapper: AtInternetScreenMapper,
    private val siteIndicatorMapper: PersistentPropertyMapper,
    private val atInternetDatasource: AtInternetDatasource,
    private val settingsDatasource: SettingsDeviceProvider,
    private val timberProvider: TimberProvider,
    private val currentStationDatasource: CurrentStationDatasource,
    private val assetsStationDatasource: AssetsStationDatasource,
    private val appWidgetDatasource: AppWidgetDatasource,
    private val preferencesDatasource: PreferencesDatasource,
    private val secondaryDatasource: SecondaryDatasource,
    private val trafficInfoPreferencesDatasource: TrafficInfoPreferencesDatasource,
) {

    /**
     * Starts at HOMEPAGE until notifyTabChanged is first called, and is read only when persistent
     * properties are rebuilt, so a tab change appears on the next screen or gesture hit rather
     * than right away.
     */
    private var currentHomeTab: HomeTab = HomeTab.HOMEPAGE

    fun trackScreen(screen: TrackingScreen) {
        val mapper = screenMapper.mapViewedMapper(screen)
        // A screen with no mapper is dropped silently: no properties are reloaded and no hit is
        // sent.
        if (mapper == null) {
            return
        } else {
            timberProvider.d(
                TAG,
                "Screen: ${screen::class.java} use mapper ${mapper::class.java}",
            )
        }
        // The reload must come before the send so the screen hit carries the current station, tab,
        // theme and traffic settings instead of the values from the previous hit.
        reloadPersistentProperties()
        atInternetDatasource.sendViewScreen(mapper.mapToScreenViewed())
    }

    fun trackEvent(event: TrackingEvent) {
        // Inside also, the reload runs before sendGesture, for the same reason as in trackScreen,
        // and the mapped event is passed on unchanged.
        eventMapper.mapToGestureEvent(event)
            .also {
                reloadPersistentProperties()
                atInternetDatasource.sendGesture(it)
            }
    }

    fun trackStationId(station: StationDetails) {
        // A non-numeric site id falls back to 0; for example "12" gives 12 and "abc" gives 0.
        val stationSiteId = station.atSiteId.toIntOrNull() ?: 0
        atInternetDatasource.changeLevel2(stationSiteId)
    }

    fun notifyTabChanged(newTab: HomeTab) {
        currentHomeTab = newTab
    }

    fun trackAudioEvent(
        audioEvent: AudioEvent,
        mediaTrackingData: MediaTrackingData,
        position: Int,
    ) {
        // Live media ignores position, while clips are routed by aodType and pass position
        // through; persistent properties are not reloaded for audio hits.
        when (mediaTrackingData) {
            is MediaTrackingData.Live -> {
                atInternetDatasource.trackLiveAudioEvent(audioEvent, mediaTrackingData)
            }

            is MediaTrackingData.Clip -> {
                when (mediaTrackingData.aodType) {
                    AodType.Replay -> {
                        atInternetDatasource.trackClipReplayAudioEvent(
                            audioEvent,
                            mediaTrackingData,
                            position,
                        )
                    }

                    AodType.Extract -> {
                        atInternetDatasource.trackClipExtractAudioEvent(
                            audioEvent,
                            mediaTrackingData,
                            position,
                        )
                    }
                }
            }
        }
    }

    /**
     * Permit to force and set persistent properties tracker on all hits.
     */
    private fun reloadPersistentProperties() {
        // Arguments are positional and must follow the order of buildPersistentProperties; the
        // theme becomes a boolean that is true only when the system mode is DisplayTheme.NIGHT.
        val persistentProperties = siteIndicatorMapper.buildPersistentProperties(
            currentStationTitle(),
            currentHomeTab,
            appWidgetDatasource.appWidgetIsAlive(),
            preferencesDatasource.departmentCode,
            settingsDatasource.getSystemNightMode() == DisplayTheme.NIGHT,
            secondaryDatasource.count(),
            trafficInfoPreferencesDatasource.trafficInfoEnable,
            trafficInfoPreferencesDatasource.trafficInfoSet,
        )
        atInternetDatasource.applyPersistentProperty(persistentProperties)
    }

    /**
     * Returns null when no station is selected; otherwise it looks up the selected id among the
     * asset stations and takes its title.
     */
    private fun currentStationTitle(): String? =
        currentStationDatasource.getSelectedStation()
            ?.let { assetsStationDatasource.findStationById(it).title }

    companion object {
        private const val TAG = "AtInternetDatastore"
    }
}
