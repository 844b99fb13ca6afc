/*
 * Registers every screen-level and widget ViewModel with Koin so that Android components can
 * obtain them by type instead of building them by hand. Each entry uses a constructor reference,
 * so Koin creates the ViewModel and supplies its constructor arguments from other definitions in
 * the graph. Instances are created lazily when a screen first asks for one, not when the module
 * loads. The list holds only declarations, so its order carries no meaning.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.screen.accessibility.AndroidAccessibilityViewModel
import com.talviren.radio.francebleu.android.screen.address.AndroidAddressViewModel
import com.talviren.radio.francebleu.android.screen.alarm.AlarmsViewModel
import com.talviren.radio.francebleu.android.screen.antenna.AndroidAntennaViewModel
import com.talviren.radio.francebleu.android.screen.article.AndroidArticleDetailsViewModel
import com.talviren.radio.francebleu.android.screen.base.ConsentAdsViewModel
import com.talviren.radio.francebleu.android.screen.conceptdetails.AndroidConceptDetailsViewModel
import com.talviren.radio.francebleu.android.screen.conceptssearch.AndroidConceptSearchViewModel
import com.talviren.radio.francebleu.android.screen.credits.AndroidCreditsViewModel
import com.talviren.radio.francebleu.android.screen.debug.app.DebugViewModel
import com.talviren.radio.francebleu.android.screen.direct.AndroidDirectViewModel
import com.talviren.radio.francebleu.android.screen.episodes.AndroidEpisodesViewModel
import com.talviren.radio.francebleu.android.screen.events.AndroidEventsViewModel
import com.talviren.radio.francebleu.android.screen.expressiondetails.AndroidExpressionDetailsViewModel
import com.talviren.radio.francebleu.android.screen.favorites.AndroidFavoritesViewModel
import com.talviren.radio.francebleu.android.screen.folder.AndroidFolderViewModel
import com.talviren.radio.francebleu.android.screen.ftvreplaydetails.AndroidFtvReplayDetailsViewModel
import com.talviren.radio.francebleu.android.screen.ftvreplays.AndroidFtvReplaysViewModel
import com.talviren.radio.francebleu.android.screen.games.AndroidGamesViewModel
import com.talviren.radio.francebleu.android.screen.home.AndroidHomeViewModel
import com.talviren.radio.francebleu.android.screen.imageviewer.AndroidImageViewerViewModel
import com.talviren.radio.francebleu.android.screen.main.MainViewModel
import com.talviren.radio.francebleu.android.screen.municipality.AndroidMunicipalityViewModel
import com.talviren.radio.francebleu.android.screen.news.AndroidNewsViewModel
import com.talviren.radio.francebleu.android.screen.onboarding.departments.list.AndroidBoardingDepartmentsViewModel
import com.talviren.radio.francebleu.android.screen.onboarding.departments.search.AndroidBoardingSearchDepartmentViewModel
import com.talviren.radio.francebleu.android.screen.onboarding.stations.AndroidBoardingStationsViewModel
import com.talviren.radio.francebleu.android.screen.onboarding.welcome.AndroidWelcomeBoardingViewModel
import com.talviren.radio.francebleu.android.screen.podcasts.AndroidPodcastsViewModel
import com.talviren.radio.francebleu.android.screen.programs.AndroidProgramsViewModel
import com.talviren.radio.francebleu.android.screen.replay.AndroidReplayViewModel
import com.talviren.radio.francebleu.android.screen.secondarydepartments.AndroidSecondaryDepartmentViewModel
import com.talviren.radio.francebleu.android.screen.settings.AndroidSettingsViewModel
import com.talviren.radio.francebleu.android.screen.settingsdisplay.AndroidSettingsDisplayViewModel
import com.talviren.radio.francebleu.android.screen.settingstrafficinfo.AndroidSettingsTrafficInfoViewModel
import com.talviren.radio.francebleu.android.screen.standby.AndroidStandbyViewModel
import com.talviren.radio.francebleu.android.screen.stations.AndroidStationsViewModel
import com.talviren.radio.francebleu.android.screen.sudokulobby.AndroidSudokuLobbyViewModel
import com.talviren.radio.francebleu.android.screen.sudokuplay.AndroidSudokuPlayViewModel
import com.talviren.radio.francebleu.android.screen.sudokuwinner.AndroidSudokuWinnerViewModel
import com.talviren.radio.francebleu.android.screen.trafficinfochoose.AndroidTrafficInfoChooseViewModel
import com.talviren.radio.francebleu.android.screen.trafficinfodetails.AndroidTrafficInfoDetailsViewModel
import com.talviren.radio.francebleu.android.screen.update.AndroidUpdateViewModel
import com.talviren.radio.francebleu.android.screen.video.dailymotion.DailyMotionViewModel
import com.talviren.radio.francebleu.android.screen.video.telrobex.TelroBexViewModel
import com.talviren.radio.francebleu.android.screen.weather.AndroidWeatherViewModel
import com.talviren.radio.francebleu.android.screen.webradiodetail.AndroidWebRadioDetailViewModel
import com.talviren.radio.francebleu.android.widgets.articles.ArticlesAppWidgetViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

/**
 * The module has no effect on its own. Koin can serve these ViewModels only after the module is
 * loaded into a Koin application, for example through the modules list passed to startKoin.
 */
val viewModelModule = module {
    // viewModelOf calls the class's primary constructor and resolves each parameter with get(). If
    // a parameter type has no definition in any loaded module, Koin fails when this ViewModel is
    // first requested, not at startup.
    viewModelOf(::AndroidArticleDetailsViewModel)
    viewModelOf(::AndroidFtvReplaysViewModel)
    viewModelOf(::AndroidFtvReplayDetailsViewModel)
    viewModelOf(::AndroidAntennaViewModel)
    // Classes without the Android prefix, such as this one, are registered the same way. Koin
    // matches definitions by class type only, so the name prefix plays no part in lookup.
    viewModelOf(::AlarmsViewModel)
    // A widget ViewModel resolves exactly like a screen ViewModel. Its instance is kept by
    // whichever ViewModelStoreOwner requests it.
    viewModelOf(::ArticlesAppWidgetViewModel)
    viewModelOf(::AndroidAccessibilityViewModel)
    viewModelOf(::AndroidBoardingDepartmentsViewModel)
    viewModelOf(::AndroidBoardingSearchDepartmentViewModel)
    viewModelOf(::AndroidConceptDetailsViewModel)
    viewModelOf(::AndroidCreditsViewModel)
    viewModelOf(::DailyMotionViewModel)
    viewModelOf(::DebugViewModel)
    // This class lives in a shared base package, but it is still bound to its own concrete type. A
    // request for a supertype will not find it unless a definition is declared for that type.
    viewModelOf(::ConsentAdsViewModel)
    viewModelOf(::AndroidDirectViewModel)
    viewModelOf(::AndroidSettingsDisplayViewModel)
    viewModelOf(::AndroidEpisodesViewModel)
    viewModelOf(::AndroidEventsViewModel)
    // Each Sudoku screen has its own definition and its own type. Two screens do not share state
    // through these registrations unless the state sits in a dependency that both constructors
    // receive.
    viewModelOf(::AndroidSudokuLobbyViewModel)
    viewModelOf(::AndroidSudokuPlayViewModel)
    viewModelOf(::AndroidSudokuWinnerViewModel)
    viewModelOf(::AndroidExpressionDetailsViewModel)
    viewModelOf(::AndroidFavoritesViewModel)
    viewModelOf(::AndroidFolderViewModel)
    viewModelOf(::AndroidGamesViewModel)
    viewModelOf(::AndroidHomeViewModel)
    // A viewModel definition produces one instance per ViewModelStoreOwner, and the Android
    // ViewModel store keeps it across configuration changes. An activity and a fragment that each
    // request it on their own owner get two separate instances.
    viewModelOf(::MainViewModel)
    viewModelOf(::AndroidMunicipalityViewModel)
    viewModelOf(::AndroidImageViewerViewModel)
    viewModelOf(::AndroidStandbyViewModel)
    viewModelOf(::AndroidAddressViewModel)
    viewModelOf(::AndroidTrafficInfoChooseViewModel)
    viewModelOf(::AndroidSettingsTrafficInfoViewModel)
    viewModelOf(::AndroidNewsViewModel)
    viewModelOf(::AndroidPodcastsViewModel)
    viewModelOf(::AndroidProgramsViewModel)
    viewModelOf(::AndroidReplayViewModel)
    // Definitions are resolved by type when they are requested. Moving lines within this block
    // does not change which constructor arguments any ViewModel receives.
    viewModelOf(::AndroidStationsViewModel)
    viewModelOf(::AndroidSecondaryDepartmentViewModel)
    viewModelOf(::AndroidSettingsViewModel)
    viewModelOf(::AndroidConceptSearchViewModel)
    viewModelOf(::AndroidUpdateViewModel)
    viewModelOf(::AndroidWeatherViewModel)
    viewModelOf(::AndroidWelcomeBoardingViewModel)
    viewModelOf(::AndroidWebRadioDetailViewModel)
    // Registering the same class twice in loaded modules makes one definition replace the other,
    // depending on Koin's override settings. Each class here is therefore listed once.
    viewModelOf(::TelroBexViewModel)
    viewModelOf(::AndroidBoardingStationsViewModel)
    // A new screen ViewModel needs its import and a viewModelOf line in this block. Without them,
    // a call such as koinViewModel or by viewModel for that class fails at runtime.
    viewModelOf(::AndroidTrafficInfoDetailsViewModel)
}
