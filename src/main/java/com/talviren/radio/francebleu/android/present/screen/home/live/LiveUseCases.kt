/*
 * Groups nineteen use cases into one injectable holder so that a consumer depends on a single
 * object instead of on each one. They cover player control, live metadata, station, connectivity,
 * weather, ephemeris and click tracking. The holder has no logic of its own. The injector builds
 * it through the no-argument constructor and then assigns every lateinit field by member
 * injection. Consumers reach each use case directly through its property.
 */
package com.talviren.radio.francebleu.android.present.screen.home.live

import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetLiveNextActualitiesUseCase
import com.talviren.radio.francebleu.android.domain.analytic.usecase.LiveTrackClickUseCase
import com.talviren.radio.francebleu.android.domain.connectivity.usecase.GetConnectivityUseCase
import com.talviren.radio.francebleu.android.domain.date.usecase.GetCurrentDateUseCase
import com.talviren.radio.francebleu.android.domain.ephemeris.GetTodayEphemerisUseCase
import com.talviren.radio.francebleu.android.domain.highlight.usecase.HomeLiveNowUseCase
import com.talviren.radio.francebleu.android.domain.live.usecase.GetLiveMetadataUseCase
import com.talviren.radio.francebleu.android.domain.live.usecase.InitLiveMetadataUseCase
import com.talviren.radio.francebleu.android.domain.live.usecase.StopLiveMetadataWorkUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.DeeplinkPlayerLiveUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.GetPlayerPlaybackStateUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.GetPlayerStateUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerInitializeUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerToggleDiffusionUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerToggleLiveUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerTogglePlaylistUseCase
import com.talviren.radio.francebleu.android.domain.station.usecase.GetStationUseCase
import com.talviren.radio.francebleu.android.domain.tvstations.usecase.GetTvStationSelectedUseCase
import com.talviren.radio.francebleu.android.domain.weather.usecase.WeatherUseCase

import javax.inject.Inject

class LiveUseCases @Inject constructor() {
    /**
     * Every field is lateinit and non-null. Reading one before injection has run throws
     * UninitializedPropertyAccessException rather than returning null.
     */
    @Inject
    lateinit var getCurrentDateUseCase: GetCurrentDateUseCase

    @Inject
    lateinit var playerToggleDiffusionUseCase: PlayerToggleDiffusionUseCase

    @Inject
    lateinit var playerToggleLiveUseCase: PlayerToggleLiveUseCase

    @Inject
    lateinit var playerTogglePlayListUseCases: PlayerTogglePlaylistUseCase

    @Inject
    lateinit var homeLiveNowUseCase: HomeLiveNowUseCase

    @Inject
    lateinit var getPlayerStateUseCase: GetPlayerStateUseCase

    @Inject
    lateinit var getLiveNextActualitiesUseCase: GetLiveNextActualitiesUseCase

    @Inject
    lateinit var getPlayerPlaybackStateUseCase: GetPlayerPlaybackStateUseCase

    @Inject
    lateinit var getStationUseCase: GetStationUseCase

    @Inject
    lateinit var deeplinkPlayerLiveUseCase: DeeplinkPlayerLiveUseCase

    @Inject
    lateinit var playerInitializeUseCase: PlayerInitializeUseCase

    @Inject
    lateinit var getLiveMetadataUseCase: GetLiveMetadataUseCase

    @Inject
    lateinit var initLiveMetadataUseCase: InitLiveMetadataUseCase

    @Inject
    lateinit var getConnectivityUseCase: GetConnectivityUseCase

    @Inject
    lateinit var liveTrackClickUseCase: LiveTrackClickUseCase

    @Inject
    lateinit var stopLiveMetadataWorkUseCase: StopLiveMetadataWorkUseCase

    @Inject
    lateinit var getEphemerisUseCase: GetTodayEphemerisUseCase

    @Inject
    lateinit var weatherUseCase: WeatherUseCase

    /**
     * Like the others, this field is a public var. A test can therefore assign a replacement
     * directly instead of going through the injector.
     */
    @Inject
    lateinit var getTvStationSelectedUseCase: GetTvStationSelectedUseCase
}
