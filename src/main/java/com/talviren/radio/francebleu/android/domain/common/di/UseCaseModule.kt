package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.actuality.usecase.NewEpisodesUseCase
import com.talviren.radio.francebleu.android.domain.address.usecase.SearchAddressUseCase
import com.talviren.radio.francebleu.android.domain.ads.usecase.AdsMustBeDisplayedUseCase
import com.talviren.radio.francebleu.android.domain.ads.usecase.IncreaseAppLaunchCountUseCase
import com.talviren.radio.francebleu.android.domain.alarm.AlarmsUseCase
import com.talviren.radio.francebleu.android.domain.analytic.usecase.InitTrackingUseCase
import com.talviren.radio.francebleu.android.domain.analytic.usecase.NotifyHomeTabChangeUseCase
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackEventUseCase
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackFavoriteShowsUseCase
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackPlayerErrorUseCase
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackPushNotificationOptInUseCase
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.antenna.ListAntennaUseCase
import com.talviren.radio.francebleu.android.domain.antenna.SearchAntennaUseCase
import com.talviren.radio.francebleu.android.domain.appconfig.usecase.DebugAppBuildConfigUseCase
import com.talviren.radio.francebleu.android.domain.articles.usecase.ConsolidateArticleDetailsUseCase
import com.talviren.radio.francebleu.android.domain.articles.usecase.EventsArticlesUseCase
import com.talviren.radio.francebleu.android.domain.articles.usecase.FolderArticlesUseCase
import com.talviren.radio.francebleu.android.domain.articles.usecase.GamesArticlesUseCase
import com.talviren.radio.francebleu.android.domain.articles.usecase.GetArticleDetailsUseCase
import com.talviren.radio.francebleu.android.domain.articles.usecase.NationalArticlesUseCase
import com.talviren.radio.francebleu.android.domain.articles.usecase.NewsArticlesUseCase
import com.talviren.radio.francebleu.android.domain.articles.usecase.RubricArticlesUseCase
import com.talviren.radio.francebleu.android.domain.articles.usecase.TrafficArticlesUseCase
import com.talviren.radio.francebleu.android.domain.articles.usecase.WeatherArticlesUseCase
import com.talviren.radio.francebleu.android.domain.articles.usecase.WidgetArticlesUseCase
import com.talviren.radio.francebleu.android.domain.common.provider.usecase.AppWidgetInstallUseCase
import com.talviren.radio.francebleu.android.domain.common.provider.usecase.ApplicationVersionUseCase
import com.talviren.radio.francebleu.android.domain.common.provider.usecase.ScreenReaderEnabledUseCase
import com.talviren.radio.francebleu.android.domain.concept.usecase.ConceptAudiosUseCase
import com.talviren.radio.francebleu.android.domain.concept.usecase.ConceptSearchUseCase
import com.talviren.radio.francebleu.android.domain.concept.usecase.HasFavoritesUseCase
import com.talviren.radio.francebleu.android.domain.concept.usecase.IsFavoriteUseCase
import com.talviren.radio.francebleu.android.domain.concept.usecase.ListFavoritesConceptUseCase
import com.talviren.radio.francebleu.android.domain.concept.usecase.ToggleFavoriteUseCase
import com.talviren.radio.francebleu.android.domain.crashlytics.usecase.CrashlyticsAdsDisplayedUseCase
import com.talviren.radio.francebleu.android.domain.crashlytics.usecase.CrashlyticsAppStartChangeUseCase
import com.talviren.radio.francebleu.android.domain.crashlytics.usecase.UpdateLastArticleReadUseCase
import com.talviren.radio.francebleu.android.domain.deeplink.usecase.DeepLinkUseCase
import com.talviren.radio.francebleu.android.domain.department.usecase.DepartmentSearchUseCase
import com.talviren.radio.francebleu.android.domain.department.usecase.DepartmentSelectedUseCase
import com.talviren.radio.francebleu.android.domain.department.usecase.DepartmentSelectionUseCase
import com.talviren.radio.francebleu.android.domain.department.usecase.DepartmentStationSelectionUseCase
import com.talviren.radio.francebleu.android.domain.department.usecase.GetDepartmentStationsUseCase
import com.talviren.radio.francebleu.android.domain.department.usecase.GetDepartmentUseCase
import com.talviren.radio.francebleu.android.domain.department.usecase.SecondaryDepartmentUseCase
import com.talviren.radio.francebleu.android.domain.department.usecase.ShowButtonAllUseCase
import com.talviren.radio.francebleu.android.domain.engage.GetEngageInteractionUseCase
import com.talviren.radio.francebleu.android.domain.ephemeris.GetTodayEphemerisUseCase
import com.talviren.radio.francebleu.android.domain.expression.GetExpressionUseCase
import com.talviren.radio.francebleu.android.domain.folders.usecase.FoldersUseCase
import com.talviren.radio.francebleu.android.domain.ftvreplay.usecase.ConsolidateFtvReplayDetailsUseCase
import com.talviren.radio.francebleu.android.domain.ftvreplay.usecase.GetFtvReplayDetailsUseCase
import com.talviren.radio.francebleu.android.domain.ftvreplay.usecase.GetFtvReplaysUseCase
import com.talviren.radio.francebleu.android.domain.home.ConsolidateHomeUseCase
import com.talviren.radio.francebleu.android.domain.home.usecase.GetHomeUseCase
import com.talviren.radio.francebleu.android.domain.horoscope.usecase.HoroscopeHighlightUseCase
import com.talviren.radio.francebleu.android.domain.horoscope.usecase.HoroscopeUseCase
import com.talviren.radio.francebleu.android.domain.infopulltorefresh.GetNeedDisplayInfoPullToRefreshUseCase
import com.talviren.radio.francebleu.android.domain.infopulltorefresh.SetNeedDisplayInfoPullToRefreshUseCase
import com.talviren.radio.francebleu.android.domain.live.usecase.HasVideoLiveUseCase
import com.talviren.radio.francebleu.android.domain.live.usecase.HomeLiveUseCase
import com.talviren.radio.francebleu.android.domain.live.usecase.LiveMetadataPlayerUseCase
import com.talviren.radio.francebleu.android.domain.live.usecase.LiveTalviRenUseCase
import com.talviren.radio.francebleu.android.domain.migration.usecase.MigrateFavoritesUseCase
import com.talviren.radio.francebleu.android.domain.migration.usecase.MigrateRadioStationUseCase
import com.talviren.radio.francebleu.android.domain.migration.usecase.MigrateUseCase
import com.talviren.radio.francebleu.android.domain.municipality.usecase.SearchMunicipalityUseCase
import com.talviren.radio.francebleu.android.domain.municipality.usecase.SelectMunicipalityUseCase
import com.talviren.radio.francebleu.android.domain.network.usecase.NetworkAvailableUseCase
import com.talviren.radio.francebleu.android.domain.news.DetermineSelectedDepartmentCodeUseCase
import com.talviren.radio.francebleu.android.domain.next.usecase.GetNextArticleUseCase
import com.talviren.radio.francebleu.android.domain.notification.usecase.GetNotificationChannelNameUseCase
import com.talviren.radio.francebleu.android.domain.notification.usecase.InitNotificationUseCase
import com.talviren.radio.francebleu.android.domain.onboarding.NeedDisplayOnboardingUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.GetPlayerMediaIdUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerEmbedAudioUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerExpressionUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerInitializeUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerIsPlayingLiveUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerIsPlayingUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerLiveUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerPlaylistUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerSeekToAodUseCase
import com.talviren.radio.francebleu.android.domain.podcasts.usecase.PodcastsUseCase
import com.talviren.radio.francebleu.android.domain.program.usecase.ProgramDaysUseCase
import com.talviren.radio.francebleu.android.domain.program.usecase.ProgramGridUseCase
import com.talviren.radio.francebleu.android.domain.question.QuestionUseCase
import com.talviren.radio.francebleu.android.domain.remoteconfig.usecase.RemoteConfigUseCase
import com.talviren.radio.francebleu.android.domain.replay.usecase.ConsolidateReplayUseCase
import com.talviren.radio.francebleu.android.domain.replay.usecase.GetReplayUseCase
import com.talviren.radio.francebleu.android.domain.rubric.usecase.RubricUseCase
import com.talviren.radio.francebleu.android.domain.settings.usecase.ApplyCurrentThemeUseCase
import com.talviren.radio.francebleu.android.domain.settings.usecase.SetAppThemeUseCase
import com.talviren.radio.francebleu.android.domain.settings.usecase.SettingsSecondaryDiscoverUseCase
import com.talviren.radio.francebleu.android.domain.settings.usecase.SettingsUseCase
import com.talviren.radio.francebleu.android.domain.settings.usecase.ThemeSelectedUseCase
import com.talviren.radio.francebleu.android.domain.share.usecase.ShareAvailabilityUseCase
import com.talviren.radio.francebleu.android.domain.share.usecase.ShareUseCase
import com.talviren.radio.francebleu.android.domain.standby.usecase.StandbyCompletedUseCase
import com.talviren.radio.francebleu.android.domain.standby.usecase.StandbyTimeUseCase
import com.talviren.radio.francebleu.android.domain.station.usecase.ChangeStationUseCase
import com.talviren.radio.francebleu.android.domain.station.usecase.CurrentStationUseCase
import com.talviren.radio.francebleu.android.domain.station.usecase.ListStationsUseCase
import com.talviren.radio.francebleu.android.domain.station.usecase.SearchStationsUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.ClearSudokuCaseUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.CreateSudokuGameUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.CurrentSudokuGameUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.HasVictorySudokuUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.InvertSudokuCaseUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.RemoveSudokuGameUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.ResolveSudokuUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.SelectSudokuCaseUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.ToggleNumberSudokuCaseUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.ToggleSudokuCheckModeUseCase
import com.talviren.radio.francebleu.android.domain.time.usecase.CurrentTimeUseCase
import com.talviren.radio.francebleu.android.domain.time.usecase.GetTimezoneOffsetUseCase
import com.talviren.radio.francebleu.android.domain.today.GetTodayUseCase
import com.talviren.radio.francebleu.android.domain.tolisten.GetToListenUseCase
import com.talviren.radio.francebleu.android.domain.tracking.UpdateTrackingEnableUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.FetchDailyTripUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.FetchInfoTrafficUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.GetDestinationAddressUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.GetEnableTrafficInfoUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.GetIncludeTollUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.GetOriginAddressUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.InvertAddressesUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.SetDestinationAddressUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.SetEnableTrafficInfoUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.SetIncludeTollUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.SetOriginAddressUseCase
import com.talviren.radio.francebleu.android.domain.update.usecase.ApplicationUpdateUseCase
import com.talviren.radio.francebleu.android.domain.user.GetUserUuidUseCase
import com.talviren.radio.francebleu.android.domain.weather.usecase.CurrentWeatherUseCase
import com.talviren.radio.francebleu.android.domain.weather.usecase.WeatherLocationUseCase
import com.talviren.radio.francebleu.android.domain.webradio.GetWebRadioDetailsUseCase

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Every definition here is a Koin single. It is built lazily the first time it is requested, and
 * the same instance is then returned to every caller for the lifetime of the container. Any state
 * a use case or its dependencies hold is therefore shared by every screen that injects it. Because
 * creation is lazy, the order of lines in this block has no effect on construction order. A
 * dependency with no definition in any loaded module only fails when the first use case needing it
 * is resolved, not when the module is loaded.
 */
val useCaseModule = module {
    single { AdsMustBeDisplayedUseCase(get(), get()) }
    single { AlarmsUseCase(get(), get()) }
    single { GetArticleDetailsUseCase(get(), get(), get()) }
    // This use case takes no dependencies, so its instance is built without touching the
    // container. It is still a single, so every caller shares one object.
    single { ConsolidateArticleDetailsUseCase() }
    single { ApplicationVersionUseCase(get()) }
    single { ApplicationUpdateUseCase(get()) }
    single { AppWidgetInstallUseCase(get()) }
    single { ApplyCurrentThemeUseCase(get(), get()) }
    single { ConceptAudiosUseCase(get()) }
    single { ConceptSearchUseCase(get()) }
    single { CurrentWeatherUseCase(get()) }
    single { CurrentStationUseCase(get()) }
    single { CurrentTimeUseCase(get()) }
    single { CurrentWeatherUseCase(get()) }
    // Each get() is resolved by the type of the constructor parameter in that position, not by its
    // name. The number of get() calls must equal the constructor's parameter count. Two parameters
    // of the same type receive the same registered instance, and reordering the constructor's
    // parameters needs no change here as long as their types stay resolvable.
    single { ChangeStationUseCase(get(), get(), get(), get(), get()) }
    single { HasVictorySudokuUseCase(get()) }
    single { InvertSudokuCaseUseCase(get()) }
    single { ResolveSudokuUseCase(get()) }
    single { ToggleFavoriteUseCase(get()) }
    single { CrashlyticsAdsDisplayedUseCase(get()) }
    single { CrashlyticsAppStartChangeUseCase(get()) }
    single { FetchDailyTripUseCase(get(), get()) }
    single { GetTimezoneOffsetUseCase(get()) }
    single { ConsolidateHomeUseCase(get(), get()) }
    // Built with no arguments, so nothing it uses comes from the container. Anything it reads must
    // be available without injection.
    single { DebugAppBuildConfigUseCase() }
    single { DepartmentSelectedUseCase(get(), get()) }
    single { DepartmentSearchUseCase(get()) }
    single { DepartmentSelectionUseCase(get(), get(), get()) }
    single { DepartmentStationSelectionUseCase(get(), get(), get()) }
    // Also constructed with no arguments and shared as one instance. Any per-link data has to be
    // passed to its methods rather than held between calls, since every caller sees the same
    // object.
    single { DeepLinkUseCase() }
    single { EventsArticlesUseCase(get()) }
    single { ListFavoritesConceptUseCase(get()) }
    single { IsFavoriteUseCase(get()) }
    single { HasFavoritesUseCase(get()) }
    single { FolderArticlesUseCase(get()) }
    single { FoldersUseCase(get(), get()) }
    single { GamesArticlesUseCase(get()) }
    single { GetPlayerMediaIdUseCase(get()) }
    single { GetExpressionUseCase(get()) }
    single { GetTodayEphemerisUseCase(get(), get()) }
    single { GetEngageInteractionUseCase(get(), get()) }
    single { GetNextArticleUseCase(get(), get()) }
    single { GetNotificationChannelNameUseCase() }
    single { GetTodayUseCase(get(), get()) }
    single { GetToListenUseCase(get(), get()) }
    single { GetDepartmentStationsUseCase(get(), get()) }
    single { GetDepartmentUseCase(get()) }
    single { GetReplayUseCase(get()) }
    single { ConsolidateReplayUseCase() }
    single { GetUserUuidUseCase(get()) }
    single { GetFtvReplayDetailsUseCase(get()) }
    single { ConsolidateFtvReplayDetailsUseCase() }
    single { GetFtvReplaysUseCase(get()) }
    single { GetHomeUseCase(get(), get()) }
    single { GetNeedDisplayInfoPullToRefreshUseCase(get(), get()) }
    single { HasVideoLiveUseCase(get(), get()) }
    single { HoroscopeHighlightUseCase(get()) }
    single { HoroscopeUseCase(get()) }
    single { IncreaseAppLaunchCountUseCase(get()) }
    single { InitTrackingUseCase(get()) }
    single { InitNotificationUseCase(get()) }
    single { ListAntennaUseCase(get(), get()) }
    single { SearchAntennaUseCase(get(), get()) }
    single { ListStationsUseCase(get(), get(), get(), get(), get()) }
    // androidContext() returns the Context handed to Koin when it was started. If none was
    // registered, Koin throws as soon as this definition is first resolved. Because this is a
    // single, the instance keeps that Context for as long as the container lives, so the Context
    // registered at start-up must be one that lives at least that long.
    single { HomeLiveUseCase(get(), get(), get(), androidContext()) }
    single { MigrateRadioStationUseCase(get(), get(), get(), get()) }
    single { MigrateFavoritesUseCase(get(), get(), get(), get()) }
    // This migration use case is a single too. If it is run more than once, the same instance and
    // the same injected dependencies are reused, so any guard against repeated migration has to
    // live in those dependencies or in the caller.
    single { MigrateUseCase(get(), get(), get(), get()) }
    single { DetermineSelectedDepartmentCodeUseCase(get()) }
    single { NationalArticlesUseCase(get()) }
    single { TrafficArticlesUseCase(get()) }
    single { NewsArticlesUseCase(get()) }
    single { NetworkAvailableUseCase(get()) }
    single { NewEpisodesUseCase(get()) }
    single { NeedDisplayOnboardingUseCase(get()) }
    single { NotifyHomeTabChangeUseCase(get()) }
    single { ProgramDaysUseCase(get()) }
    single { ProgramGridUseCase(get()) }
    single { PlayerPlaylistUseCase(get()) }
    single { PlayerIsPlayingLiveUseCase(get()) }
    // Five dependencies are resolved the first time the player needs this use case. If any one of
    // them cannot be resolved, this use case cannot be created and the failure surfaces at the
    // injection site that requested it.
    single { PlayerEmbedAudioUseCase(get(), get(), get(), get(), get()) }
    single { PlayerInitializeUseCase(get(), get(), get(), get()) }
    single { PlayerIsPlayingUseCase(get()) }
    single { PlayerLiveUseCase(get()) }
    single { PlayerSeekToAodUseCase(get()) }
    single { PlayerExpressionUseCase(get()) }
    single { PodcastsUseCase(get()) }
    single { QuestionUseCase(get(), get(), get()) }
    single { RemoteConfigUseCase(get()) }
    single { RubricArticlesUseCase(get()) }
    single { RubricUseCase(get()) }
    single { SetAppThemeUseCase(get(), get()) }
    single { SecondaryDepartmentUseCase(get()) }
    // Creating, reading and removing a game are separate singles. They only observe each other's
    // changes if the dependency each receives through get() is itself registered as a single.
    single { CreateSudokuGameUseCase(get()) }
    single { CurrentSudokuGameUseCase(get()) }
    single { RemoveSudokuGameUseCase(get()) }
    single { SearchMunicipalityUseCase(get(), get()) }
    single { SearchAddressUseCase(get(), get()) }
    single { SettingsUseCase(get(), get()) }
    single { SettingsSecondaryDiscoverUseCase(get()) }
    single { SetNeedDisplayInfoPullToRefreshUseCase(get(), get()) }
    single { GetEnableTrafficInfoUseCase(get()) }
    single { SetEnableTrafficInfoUseCase(get()) }
    single { SelectMunicipalityUseCase(get(), get()) }
    single { ScreenReaderEnabledUseCase(get()) }
    single { StandbyCompletedUseCase(get()) }
    single { StandbyTimeUseCase(get()) }
    single { ShowButtonAllUseCase(get(), get()) }
    single { SearchStationsUseCase(get()) }
    single { ShareUseCase(get()) }
    single { ShareAvailabilityUseCase(get()) }
    single { FetchInfoTrafficUseCase(get(), get()) }
    single { TrackEventUseCase(get()) }
    single { InvertAddressesUseCase() }
    single { TrackFavoriteShowsUseCase(get(), get()) }
    single { TrackScreenUseCase(get(), get()) }
    single { TrackPlayerErrorUseCase(get(), get()) }
    single { TrackPushNotificationOptInUseCase(get()) }
    single { ThemeSelectedUseCase(get()) }
    // The case-editing use cases below are resolved independently. Each is created once and
    // shared, so calling them from several places acts on whatever state their injected dependency
    // holds, not on a per-screen copy.
    single { ToggleNumberSudokuCaseUseCase(get()) }
    single { SelectSudokuCaseUseCase(get()) }
    single { ToggleSudokuCheckModeUseCase(get()) }
    single { ClearSudokuCaseUseCase(get()) }
    single { ListStationsUseCase(get(), get(), get(), get(), get()) }
    single { LiveTalviRenUseCase(get(), get(), get(), get(), get()) }
    single { LiveMetadataPlayerUseCase(get(), get()) }
    single { UpdateTrackingEnableUseCase(get()) }
    single { UpdateLastArticleReadUseCase(get()) }
    single { WeatherArticlesUseCase(get()) }
    single { WeatherLocationUseCase(get()) }
    single { WidgetArticlesUseCase(get()) }
    single { GetWebRadioDetailsUseCase(get()) }
    single { GetOriginAddressUseCase(get()) }
    single { SetOriginAddressUseCase(get()) }
    single { GetDestinationAddressUseCase(get()) }
    single { SetDestinationAddressUseCase(get()) }
    single { GetIncludeTollUseCase(get()) }
    single { SetIncludeTollUseCase(get()) }
}
