/*
 * Builds the Koin module that makes the app's domain use cases available for injection. Every line
 * in the block passes a ready-made definition lambda to `single`, so each registered type gets
 * exactly one instance per Koin container. That instance is built the first time something
 * resolves it, and every later consumer gets the same object. Each definition resolves its own
 * constructor dependencies from the container when it runs. So declaration order inside the block
 * does not matter. The module has effect only once it is loaded into a running Koin application.
 */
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
 * `module { }` only records definitions; it creates no objects. Because `createdAtStart` is left
 * at its default of false on every entry, loading this module runs no use case constructor. A
 * definition whose dependency is not registered anywhere fails when it is first resolved, not when
 * the module is loaded. A broken entry can therefore go unnoticed until the screen that needs it
 * opens.
 */
val useCaseModule = module {
    // `single` is reified on the definition's return type, and no qualifier is given. Each entry
    // is therefore keyed by that type alone. A second unqualified definition that returns the same
    // type would land on the same key, so a new use case that reuses an existing type needs a
    // qualifier at both registration and injection.
    single(definition = AdsMustBeDisplayedUseCaseDefinition)
    // The `Factory` suffix in a name does not change the scope. The `single` call decides it, so
    // this entry yields one shared instance rather than a fresh one per request. Switching an
    // entry to per-request creation means changing `single` to Koin's `factory`, not renaming the
    // definition.
    single(definition = AlarmsUseCaseFactory)
    single(definition = GetArticleDetailsUseCaseDefinition)
    // This consolidating use case sits after its getter, but that placement is irrelevant. If it
    // resolves the getter, Koin builds the getter on demand at that moment, whatever line the
    // getter is on.
    single(definition = ConsolidateArticleDetailsUseCaseFactory)
    single(definition = ApplicationVersionUseCaseFactory)
    single(definition = ApplicationUpdateUseCaseDefinition)
    single(definition = AppWidgetInstallUseCaseDefinition)
    single(definition = ApplyCurrentThemeUseCaseDefinition)
    single(definition = ConceptAudiosUseCaseDefinition)
    single(definition = ConceptSearchUseCaseDefinition)
    single(definition = CurrentWeatherUseCaseDefinition)
    single(definition = CurrentStationUseCaseDefinition)
    // Being a singleton fixes only the instance, not what its calls return. Any value read on each
    // call is read afresh only if the use case's own methods do so.
    single(definition = CurrentTimeUseCaseFactory)
    single(definition = ChangeStationUseCaseFactory)
    // These sudoku entries are singletons like the rest. Any game state a sudoku use case keeps in
    // its own fields is the same for every screen or view model that injects it, for the life of
    // the container.
    single(definition = HasVictorySudokuUseCaseFactory)
    single(definition = InvertSudokuCaseUseCaseFactory)
    single(definition = ResolveSudokuUseCaseFactory)
    single(definition = ToggleFavoriteUseCaseFactory)
    single(definition = CrashlyticsAdsDisplayedUseCaseFactory)
    single(definition = CrashlyticsAppStartChangeUseCaseFactory)
    // Traffic-related entries are spread through the list instead of grouped. Placement carries no
    // meaning for Koin, so a new entry can go anywhere in the block.
    single(definition = FetchDailyTripUseCaseFactory)
    single(definition = GetTimezoneOffsetUseCaseFactory)
    // As with the article pair above, the home consolidation entry needs no particular position
    // relative to the home getter registered further down. Resolution happens lazily when the
    // first consumer asks for it.
    single(definition = ConsolidateHomeUseCaseFactory)
    single(definition = DebugAppBuildConfigUseCaseFactory)
    single(definition = DepartmentSelectedUseCaseFactory)
    single(definition = DepartmentSearchUseCaseDefinition)
    single(definition = DepartmentSelectionUseCaseDefinition)
    single(definition = DepartmentStationSelectionUseCaseDefinition)
    // A singleton for deep-link handling means every entry point that injects it shares one
    // object. Any state it holds between calls carries over from one incoming link to the next.
    single(definition = DeepLinkUseCaseDefinition)
    single(definition = EventsArticlesUseCaseDefinition)
    single(definition = ListFavoritesConceptUseCaseDefinition)
    single(definition = IsFavoriteUseCaseDefinition)
    single(definition = HasFavoritesUseCaseDefinition)
    single(definition = FolderArticlesUseCaseDefinition)
    single(definition = FoldersUseCaseDefinition)
    single(definition = GamesArticlesUseCaseDefinition)
    // Player-related entries appear both here and in a later cluster. Each is still a separate
    // type with its own single instance. Two player use cases share data only through dependencies
    // that both of them resolve.
    single(definition = GetPlayerMediaIdUseCaseDefinition)
    single(definition = GetExpressionUseCaseFactory)
    single(definition = GetTodayEphemerisUseCaseFactory)
    single(definition = GetEngageInteractionUseCaseFactory)
    single(definition = GetNextArticleUseCaseFactory)
    single(definition = GetNotificationChannelNameUseCaseFactory)
    single(definition = GetTodayUseCaseFactory)
    single(definition = GetToListenUseCaseFactory)
    single(definition = GetDepartmentStationsUseCaseFactory)
    single(definition = GetDepartmentUseCaseFactory)
    // The replay getter and its consolidating counterpart are two distinct singletons. Neither is
    // created until some consumer resolves it, and creating one builds the other only if its
    // definition asks for it.
    single(definition = GetReplayUseCaseFactory)
    single(definition = ConsolidateReplayUseCaseFactory)
    single(definition = GetUserUuidUseCaseFactory)
    single(definition = GetFtvReplayDetailsUseCaseDefinition)
    single(definition = ConsolidateFtvReplayDetailsUseCaseDefinition)
    single(definition = GetFtvReplaysUseCaseDefinition)
    // A getter and its matching setter elsewhere in the list are separate registrations with
    // separate instances. A value stored through a setter is visible to a getter only through
    // whatever storage both of them resolve, never through the use case objects themselves.
    single(definition = GetHomeUseCaseDefinition)
    single(definition = GetNeedDisplayInfoPullToRefreshUseCaseDefinition)
    single(definition = HasVideoLiveUseCaseDefinition)
    single(definition = HoroscopeHighlightUseCaseDefinition)
    single(definition = HoroscopeUseCaseDefinition)
    // Entries with initialisation-like names are still built lazily. Resolving them constructs the
    // object, but any setup work runs only when a caller invokes their methods.
    single(definition = IncreaseAppLaunchCountUseCaseDefinition)
    single(definition = InitTrackingUseCaseDefinition)
    single(definition = InitNotificationUseCaseDefinition)
    single(definition = ListAntennaUseCaseDefinition)
    single(definition = SearchAntennaUseCaseDefinition)
    single(definition = ListStationsUseCaseDefinition)
    single(definition = HomeLiveUseCaseDefinition)
    // Because the module is lazy, merely starting Koin runs none of these migration use cases.
    // They are constructed on first resolution and do work only when called. Callers that depend
    // on a migration having finished must call it themselves before proceeding.
    single(definition = MigrateRadioStationUseCaseDefinition)
    single(definition = MigrateFavoritesUseCaseDefinition)
    single(definition = MigrateUseCaseDefinition)
    single(definition = DetermineSelectedDepartmentCodeUseCaseDefinition)
    single(definition = NationalArticlesUseCaseDefinition)
    single(definition = TrafficArticlesUseCaseDefinition)
    single(definition = NewsArticlesUseCaseDefinition)
    // A singleton stays alive as long as the Koin container does. Anything this object holds, such
    // as callbacks registered by its own code, is held for that whole lifetime unless its methods
    // release it.
    single(definition = NetworkAvailableUseCaseDefinition)
    single(definition = NewEpisodesUseCaseDefinition)
    single(definition = NeedDisplayOnboardingUseCaseDefinition)
    single(definition = NotifyHomeTabChangeUseCaseDefinition)
    single(definition = ProgramDaysUseCaseDefinition)
    single(definition = ProgramGridUseCaseDefinition)
    single(definition = PlayerPlaylistUseCaseDefinition)
    single(definition = PlayerIsPlayingLiveUseCaseDefinition)
    single(definition = PlayerEmbedAudioUseCaseDefinition)
    // Like every other entry, the player initialisation use case is created on first resolution.
    // The moment the player gets set up therefore depends on when and where a consumer first asks
    // for it, not on this list.
    single(definition = PlayerInitializeUseCaseDefinition)
    single(definition = PlayerIsPlayingUseCaseDefinition)
    single(definition = PlayerLiveUseCaseDefinition)
    single(definition = PlayerSeekToAodUseCaseDefinition)
    single(definition = PlayerExpressionUseCaseDefinition)
    single(definition = PodcastsUseCaseDefinition)
    single(definition = QuestionUseCaseDefinition)
    single(definition = RemoteConfigUseCaseDefinition)
    single(definition = RubricArticlesUseCaseDefinition)
    single(definition = RubricUseCaseDefinition)
    single(definition = SetAppThemeUseCaseDefinition)
    single(definition = SecondaryDepartmentUseCaseDefinition)
    // The create, current and remove entries are three independent singletons. Whatever game they
    // act on must come from a shared dependency, because Koin injects no link between them.
    single(definition = CreateSudokuGameUseCaseDefinition)
    single(definition = CurrentSudokuGameUseCaseDefinition)
    single(definition = RemoveSudokuGameUseCaseDefinition)
    single(definition = SearchMunicipalityUseCaseDefinition)
    single(definition = SearchAddressUseCaseDefinition)
    single(definition = SettingsUseCaseDefinition)
    single(definition = SettingsSecondaryDiscoverUseCaseDefinition)
    // The pull-to-refresh flag has its getter and setter registered far apart in the list. They
    // interact only through dependencies they both resolve, exactly as the other get and set pairs
    // do.
    single(definition = SetNeedDisplayInfoPullToRefreshUseCaseDefinition)
    single(definition = GetEnableTrafficInfoUseCaseDefinition)
    single(definition = SetEnableTrafficInfoUseCaseDefinition)
    single(definition = SelectMunicipalityUseCaseDefinition)
    // If a definition needs the Android context, it must resolve it from the container when it
    // runs. Resolving it before the application context has been supplied to Koin fails at that
    // point.
    single(definition = ScreenReaderEnabledUseCaseDefinition)
    single(definition = StandbyCompletedUseCaseDefinition)
    single(definition = StandbyTimeUseCaseDefinition)
    single(definition = ShowButtonAllUseCaseDefinition)
    single(definition = SearchStationsUseCaseDefinition)
    single(definition = ShareUseCaseDefinition)
    single(definition = ShareAvailabilityUseCaseDefinition)
    single(definition = FetchInfoTrafficUseCaseDefinition)
    // Every tracking entry is one shared instance. All screens that send events, screen views or
    // player errors go through the same objects, so any batching or buffering inside them is
    // shared too.
    single(definition = TrackEventUseCaseDefinition)
    // This address-swapping entry sits among the tracking entries. That has no effect on
    // resolution or on which instance a consumer receives.
    single(definition = InvertAddressesUseCaseDefinition)
    single(definition = TrackFavoriteShowsUseCaseDefinition)
    single(definition = TrackScreenUseCaseDefinition)
    single(definition = TrackPlayerErrorUseCaseDefinition)
    single(definition = TrackPushNotificationOptInUseCaseDefinition)
    // The theme-selection singleton and the set and apply theme singletons above are separate
    // objects. Any theme change becomes visible across them only through whatever storage they
    // resolve in common.
    single(definition = ThemeSelectedUseCaseDefinition)
    single(definition = ToggleNumberSudokuCaseUseCaseDefinition)
    single(definition = SelectSudokuCaseUseCaseDefinition)
    single(definition = ToggleSudokuCheckModeUseCaseDefinition)
    single(definition = ClearSudokuCaseUseCaseDefinition)
    // From here to the end, the names carry the `Factory` suffix again. Each one is still passed
    // to `single` and therefore shared, the same as the entries named `Definition`.
    single(definition = LiveTalviRenUseCaseFactory)
    single(definition = LiveMetadataPlayerUseCaseFactory)
    single(definition = UpdateTrackingEnableUseCaseFactory)
    // Any value this use case records stays with the one shared instance, or its dependencies, for
    // the container's lifetime. Every screen that injects it sees the same record.
    single(definition = UpdateLastArticleReadUseCaseFactory)
    single(definition = WeatherArticlesUseCaseFactory)
    single(definition = WeatherLocationUseCaseFactory)
    single(definition = WidgetArticlesUseCaseFactory)
    single(definition = GetWebRadioDetailsUseCaseFactory)
    // The origin, destination and toll settings are registered as three get and set pairs, which
    // makes six singletons. A value written through a setter reaches its getter only through the
    // storage both definitions resolve.
    single(definition = GetOriginAddressUseCaseFactory)
    single(definition = SetOriginAddressUseCaseFactory)
    single(definition = GetDestinationAddressUseCaseFactory)
    single(definition = SetDestinationAddressUseCaseFactory)
    single(definition = GetIncludeTollUseCaseFactory)
    // The last entry closes the block. Nothing after the module body runs at load time, so the
    // whole list becomes available only when the module is loaded, and no entry is built until it
    // is resolved.
    single(definition = SetIncludeTollUseCaseFactory)
}
