package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.common.resource.ResourcesProvider
import com.talviren.radio.francebleu.android.present.common.provider.PlayerStateProvider
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import com.talviren.radio.francebleu.android.present.screen.accessibility.AccessibilityViewModel
import com.talviren.radio.francebleu.android.present.screen.address.AddressViewModel
import com.talviren.radio.francebleu.android.present.screen.antenna.AntennaViewModel
import com.talviren.radio.francebleu.android.present.screen.articledetails.ArticleDetailsViewModel
import com.talviren.radio.francebleu.android.present.screen.boardingdepartments.BoardingDepartmentsViewModel
import com.talviren.radio.francebleu.android.present.screen.boardingdepartmentssearch.BoardingDepartmentsSearchViewModel
import com.talviren.radio.francebleu.android.present.screen.boardingstations.BoardingStationsViewModel
import com.talviren.radio.francebleu.android.present.screen.conceptdetails.ConceptDetailsViewModel
import com.talviren.radio.francebleu.android.present.screen.conceptssearch.ConceptSearchViewModel
import com.talviren.radio.francebleu.android.present.screen.credits.CreditsViewModel
import com.talviren.radio.francebleu.android.present.screen.direct.DirectViewModel
import com.talviren.radio.francebleu.android.present.screen.episodes.EpisodesViewModel
import com.talviren.radio.francebleu.android.present.screen.events.EventsViewModel
import com.talviren.radio.francebleu.android.present.screen.expressiondetails.ExpressionDetailsViewModel
import com.talviren.radio.francebleu.android.present.screen.favorites.FavoritesViewModel
import com.talviren.radio.francebleu.android.present.screen.folder.FolderViewModel
import com.talviren.radio.francebleu.android.present.screen.ftvreplaydetails.FtvReplayDetailsScreenMapper
import com.talviren.radio.francebleu.android.present.screen.ftvreplaydetails.FtvReplayDetailsStateMachine
import com.talviren.radio.francebleu.android.present.screen.ftvreplaydetails.FtvReplayDetailsTracker
import com.talviren.radio.francebleu.android.present.screen.ftvreplaydetails.FtvReplayDetailsUserEventHandler
import com.talviren.radio.francebleu.android.present.screen.ftvreplaydetails.FtvReplayDetailsViewModel
import com.talviren.radio.francebleu.android.present.screen.ftvreplays.FtvReplaysScreenMapper
import com.talviren.radio.francebleu.android.present.screen.ftvreplays.FtvReplaysStateMachine
import com.talviren.radio.francebleu.android.present.screen.ftvreplays.FtvReplaysTracker
import com.talviren.radio.francebleu.android.present.screen.ftvreplays.FtvReplaysUserEventHandler
import com.talviren.radio.francebleu.android.present.screen.ftvreplays.FtvReplaysViewModel
import com.talviren.radio.francebleu.android.present.screen.games.GamesViewModel
import com.talviren.radio.francebleu.android.present.screen.home.HomeViewModel
import com.talviren.radio.francebleu.android.present.screen.imageviewer.ImageViewerViewModel
import com.talviren.radio.francebleu.android.present.screen.municipality.MunicipalityViewModel
import com.talviren.radio.francebleu.android.present.screen.news.NewsViewModel
import com.talviren.radio.francebleu.android.present.screen.podcasts.PodcastsViewModel
import com.talviren.radio.francebleu.android.present.screen.programs.ProgramsViewModel
import com.talviren.radio.francebleu.android.present.screen.replay.ReplayViewModel
import com.talviren.radio.francebleu.android.present.screen.secondarydepartments.SecondaryDepartmentsViewModel
import com.talviren.radio.francebleu.android.present.screen.settings.SettingsViewModel
import com.talviren.radio.francebleu.android.present.screen.settingsdisplay.SettingsDisplayViewModel
import com.talviren.radio.francebleu.android.present.screen.settingstrafficinfo.SettingsTrafficInfoViewModel
import com.talviren.radio.francebleu.android.present.screen.standby.StandbyViewModel
import com.talviren.radio.francebleu.android.present.screen.stations.StationsViewModel
import com.talviren.radio.francebleu.android.present.screen.sudokulobby.SudokuLobbyViewModel
import com.talviren.radio.francebleu.android.present.screen.sudokuplay.SudokuPlayViewModel
import com.talviren.radio.francebleu.android.present.screen.sudokuwinner.SudokuWinnerViewModel
import com.talviren.radio.francebleu.android.present.screen.trafficinfochoose.TrafficInfoChooseViewModel
import com.talviren.radio.francebleu.android.present.screen.trafficinfodetails.TrafficInfoDetailsViewModel
import com.talviren.radio.francebleu.android.present.screen.update.UpdateViewModel
import com.talviren.radio.francebleu.android.present.screen.weather.WeatherViewModel
import com.talviren.radio.francebleu.android.present.screen.webradiodetails.WebRadioDetailViewModel
import com.talviren.radio.francebleu.android.present.screen.welcome.WelcomeBoardingViewModel
import com.talviren.radio.francebleu.android.worker.metadata.LiveMetadataPlayerManager
import org.koin.dsl.module

/**
 * In Koin, single builds its instance lazily on first request and keeps it for the life of the
 * Koin application. factory builds a new instance on every request. Because resolution is lazy,
 * the order of declarations in this block does not matter. Each type is declared once. A second
 * definition of the same type would clash with the first.
 */
val presentModule = module {
    // Kept as one instance for the whole Koin application, so live metadata handling is shared and
    // not rebuilt per screen.
    single { LiveMetadataPlayerManager() }
    single { ResourcesProvider() }
    // Each string group is its own type and is resolved by that type, so a screen asks only for
    // the groups it uses. Being stateless holders, one shared instance each is enough.
    single { StringResources.CommonStrings() }
    single { StringResources.ArticleStrings() }
    single { StringResources.DiffusionStrings() }
    single { StringResources.AddressStrings() }
    single { StringResources.ProgramsStrings() }
    single { StringResources.AccessibilityStrings() }
    single { StringResources.StandbyStrings() }
    single { StringResources.BoardingStrings() }
    single { StringResources.ErrorStrings() }
    single { StringResources.HomeLiveStrings() }
    single { StringResources.HoroscopeStrings() }
    single { StringResources.DirectStrings() }
    single { StringResources.AntennaStrings() }
    single { StringResources.ConceptStrings() }
    single { StringResources.ConceptsSearchStrings() }
    single { StringResources.ReplayStrings() }
    single { StringResources.FavoritesStrings() }
    single { StringResources.EventsStrings() }
    single { StringResources.TrafficInfoStrings() }
    single { StringResources.PodcastsStrings() }
    single { StringResources.MunicipalityStrings() }
    single { StringResources.FolderStrings() }
    single { StringResources.EpisodesStrings() }
    single { StringResources.PlayerStrings() }
    single { StringResources.StationsStrings() }
    single { StringResources.SudokuStrings() }
    single { StringResources.CreditsStrings() }
    single { StringResources.SettingsStrings() }
    single { StringResources.GamesString() }
    single { StringResources.FTVReplaysStrings() }
    single { StringResources.FTVReplayStrings() }
    single { StringResources.DateStrings() }
    single { StringResources.WeatherStrings() }
    single { StringResources.WebRadioStrings() }
    single { StringResources.NewsStrings() }
    single { DrawableResources() }
    single { IntegerResources() }

    // As a single, one PlayerStateProvider is handed to every consumer, so all screens read and
    // update the same player state. A factory here would give each caller its own copy that nobody
    // else changes.
    single { PlayerStateProvider() }

    // View models are factories so each request yields a new instance. Any state they keep stays
    // with one screen and is not carried into the next.
    factory { HomeViewModel() }
    factory { ArticleDetailsViewModel() }
    factory { ImageViewerViewModel() }
    factory { ConceptDetailsViewModel() }
    factory { ExpressionDetailsViewModel() }
    factory { EventsViewModel() }
    factory { FavoritesViewModel() }
    factory { ReplayViewModel() }
    factory { StandbyViewModel() }
    factory { DirectViewModel() }
    factory { AddressViewModel() }
    factory { NewsViewModel() }
    factory { WelcomeBoardingViewModel() }
    factory { UpdateViewModel() }
    factory { TrafficInfoChooseViewModel() }
    factory { ConceptSearchViewModel() }
    factory { GamesViewModel() }
    factory { FolderViewModel() }
    factory { SettingsViewModel() }
    factory { PodcastsViewModel() }
    factory { ProgramsViewModel() }
    factory { SecondaryDepartmentsViewModel() }
    factory { BoardingDepartmentsViewModel() }
    factory { BoardingStationsViewModel() }
    factory { BoardingDepartmentsSearchViewModel() }
    factory { MunicipalityViewModel() }
    factory { AntennaViewModel() }
    factory { TrafficInfoDetailsViewModel() }
    factory { AccessibilityViewModel() }
    factory { CreditsViewModel() }
    factory { EpisodesViewModel() }
    factory { SettingsDisplayViewModel() }
    factory { SettingsTrafficInfoViewModel() }
    factory { StationsViewModel() }
    factory { WebRadioDetailViewModel() }
    factory { WeatherViewModel() }
    factory { SudokuLobbyViewModel() }
    factory { SudokuPlayViewModel() }
    factory { SudokuWinnerViewModel() }
    factory { FtvReplaysViewModel() }
    // The user event handler and screen mapper are factories, so each view model gets its own.
    // Only the state machine and tracker further down are shared.
    factory { FtvReplaysUserEventHandler() }
    factory { FtvReplaysScreenMapper() }
    factory { FtvReplayDetailsViewModel() }
    factory { FtvReplayDetailsScreenMapper() }
    factory { FtvReplayDetailsUserEventHandler() }
    // Unlike the factory-made FtvReplays view model, handler and mapper above, these state
    // machines and trackers are singles: every FtvReplaysViewModel or FtvReplayDetailsViewModel
    // Koin creates gets the same instance. Whatever state a machine holds outlives one screen and
    // is seen by the next one opened. Switching these to factory would give each screen a fresh
    // start.
    single { FtvReplaysStateMachine() }
    single { FtvReplaysTracker() }
    single { FtvReplayDetailsStateMachine() }
    single { FtvReplayDetailsTracker() }
}
