/*
 * Binds, in a Koin module, the UseCases type nested in each screen ViewModel to one shared
 * instance, so a ViewModel can ask Koin for its UseCases and receive it. Each entry pairs a type
 * argument, which sets the key Koin resolves by, with a named definition value that builds the
 * instance. No entry here depends on another, so their order has no effect, and the module only
 * takes effect once it is loaded into Koin.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.screen.antenna.AntennaViewModel
import com.talviren.radio.francebleu.android.present.screen.articledetails.ArticleDetailsViewModel
import com.talviren.radio.francebleu.android.present.screen.boardingstations.BoardingStationsViewModel
import com.talviren.radio.francebleu.android.present.screen.conceptdetails.ConceptDetailsViewModel
import com.talviren.radio.francebleu.android.present.screen.conceptssearch.ConceptSearchViewModel
import com.talviren.radio.francebleu.android.present.screen.direct.DirectViewModel
import com.talviren.radio.francebleu.android.present.screen.episodes.EpisodesViewModel
import com.talviren.radio.francebleu.android.present.screen.events.EventsViewModel
import com.talviren.radio.francebleu.android.present.screen.expressiondetails.ExpressionDetailsViewModel
import com.talviren.radio.francebleu.android.present.screen.favorites.FavoritesViewModel
import com.talviren.radio.francebleu.android.present.screen.folder.FolderViewModel
import com.talviren.radio.francebleu.android.present.screen.games.GamesViewModel
import com.talviren.radio.francebleu.android.present.screen.home.HomeViewModel
import com.talviren.radio.francebleu.android.present.screen.municipality.MunicipalityViewModel
import com.talviren.radio.francebleu.android.present.screen.news.NewsViewModel
import com.talviren.radio.francebleu.android.present.screen.programs.ProgramsViewModel
import com.talviren.radio.francebleu.android.present.screen.replay.ReplayViewModel
import com.talviren.radio.francebleu.android.present.screen.secondarydepartments.SecondaryDepartmentsViewModel
import com.talviren.radio.francebleu.android.present.screen.settings.SettingsViewModel
import com.talviren.radio.francebleu.android.present.screen.settingstrafficinfo.SettingsTrafficInfoViewModel
import com.talviren.radio.francebleu.android.present.screen.stations.StationsViewModel
import com.talviren.radio.francebleu.android.present.screen.sudokulobby.SudokuLobbyViewModel
import com.talviren.radio.francebleu.android.present.screen.sudokuplay.SudokuPlayViewModel
import com.talviren.radio.francebleu.android.present.screen.sudokuwinner.SudokuWinnerViewModel
import com.talviren.radio.francebleu.android.present.screen.trafficinfochoose.TrafficInfoChooseViewModel
import com.talviren.radio.francebleu.android.present.screen.trafficinfodetails.TrafficInfoDetailsViewModel
import com.talviren.radio.francebleu.android.present.screen.weather.WeatherViewModel
import com.talviren.radio.francebleu.android.present.screen.webradiodetails.WebRadioDetailViewModel
import com.talviren.radio.francebleu.android.screen.base.ConsentAdsViewModel
import com.talviren.radio.francebleu.android.screen.main.MainViewModel

import org.koin.dsl.module

/**
 * Every entry uses single, so Koin keeps one instance per UseCases type for the life of the Koin
 * context, and every ViewModel of that screen shares it. State kept inside a UseCases object
 * therefore outlives any one screen. None of these entries sets createdAtStart, so Koin builds
 * each instance the first time it is requested. Any dependency its definition resolves must be
 * declared in a loaded module by then, or that first request fails.
 */
val useCasesModule = module {
    // The definition parameter takes Koin's Definition type, a Scope.(ParametersHolder) -> T
    // function, so ProgramsUseCasesFactory and each value named below are used as such functions.
    // The explicit type argument is what Koin resolves by. If it were dropped, the binding would
    // take whatever type the definition returns, and get<ProgramsViewModel.UseCases>() could miss
    // it.
    single<ProgramsViewModel.UseCases>(definition = ProgramsUseCasesFactory)
    single<SettingsViewModel.UseCases>(definition = SettingsViewModelUseCases)
    single<GamesViewModel.UseCases>(definition = GamesUseCasesFactory)
    single<DirectViewModel.UseCases>(definition = DirectUseCasesDefinition)
    single<TrafficInfoChooseViewModel.UseCases>(definition = TrafficInfoChooseUseCasesDefinition)
    single<MunicipalityViewModel.UseCases>(definition = MunicipalityUseCasesDefinition)
    single<AntennaViewModel.UseCases>(definition = AntennaUseCasesDefinition)
    single<ReplayViewModel.UseCases>(definition = ReplayUseCasesDefinition)
    single<ArticleDetailsViewModel.UseCases>(definition = ArticleDetailsUseCasesDefinition)
    single<FavoritesViewModel.UseCases>(definition = FavoritesUseCasesFactory)
    // ConsentAdsViewModel and MainViewModel are imported from the screen.base and screen.main
    // packages rather than present.screen, but their UseCases types are bound in the same way as
    // the rest.
    single<ConsentAdsViewModel.UseCases>(definition = ConsentAdsUseCasesFactory)
    single<HomeViewModel.UseCases>(definition = HomeUseCasesFactory)
    single<SecondaryDepartmentsViewModel.UseCases>(definition = SecondaryDepartmentsUseCasesFactory)
    single<MainViewModel.UseCases>(definition = MainUseCasesFactory)
    single<ConceptSearchViewModel.UseCases>(definition = ConceptSearchUseCasesFactory)
    single<NewsViewModel.UseCases>(definition = NewsViewModelUseCases)
    single<ConceptDetailsViewModel.UseCases>(definition = ConceptDetailsViewModelUseCases)
    single<SudokuLobbyViewModel.UseCases>(definition = SudokuLobbyViewModelUseCases)
    single<SudokuWinnerViewModel.UseCases>(definition = SudokuWinnerViewModelUseCases)
    single<SudokuPlayViewModel.UseCases>(definition = SudokuPlayViewModelUseCases)
    single<EventsViewModel.UseCases>(definition = EventsViewModelUseCases)
    single<FolderViewModel.UseCases>(definition = FolderViewModelUseCases)
    single<EpisodesViewModel.UseCases>(definition = EpisodesUseCasesFactory)
    single<WeatherViewModel.UseCases>(definition = WeatherUseCasesFactory)
    single<ExpressionDetailsViewModel.UseCases>(definition = ExpressionDetailsUseCasesFactory)
    single<SettingsTrafficInfoViewModel.UseCases>(definition = SettingsTrafficInfoUseCasesFactory)
    single<StationsViewModel.UseCases>(definition = StationsUseCasesFactory)
    single<WebRadioDetailViewModel.UseCases>(definition = WebRadioDetailUseCasesFactory)
    single<BoardingStationsViewModel.UseCases>(definition = BoardingStationsUseCasesFactory)

    // TrafficInfoDetailsViewModel.UseCases follows the same rule as the entries above: one shared
    // instance, built on first request from TrafficInfoDetailsUseCasesFactory.
    single<TrafficInfoDetailsViewModel.UseCases>(definition = TrafficInfoDetailsUseCasesFactory)
}
