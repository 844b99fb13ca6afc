/*
 * Builds the presentation-layer Koin module. It registers the app-wide resource provider, the
 * string sets and the drawable and integer resources. It also registers a view model for each
 * screen and the mappers and formatters those view models are built from. Long-lived helpers are
 * declared with single, so the container creates each one on first request and gives the same
 * instance to every consumer. View models and a few per-screen helpers are declared with factory
 * and rebuilt on every request. Dependencies are resolved by type when an instance is requested,
 * not when it is declared, so the order of lines in the block does not decide which definition
 * sees which.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.formatter.DurationFormatter
import com.talviren.radio.francebleu.android.present.screen.weather.WeatherScreenMapper
import com.talviren.radio.francebleu.android.present.screen.sudokulobby.SudokuLobbyScreenMapper
import com.talviren.radio.francebleu.android.present.screen.standby.StandbyScreenMapper
import com.talviren.radio.francebleu.android.present.screen.settingstrafficinfo.SettingsTrafficInfoScreenMapper
import com.talviren.radio.francebleu.android.present.screen.trafficinfochoose.TrafficInfoChooseScreenMapper
import com.talviren.radio.francebleu.android.present.screen.events.EventsScreenMapper
import com.talviren.radio.francebleu.android.present.screen.news.NewsScreenMapper
import com.talviren.radio.francebleu.android.present.screen.articledetails.ArticleDetailsScreenMapper
import com.talviren.radio.francebleu.android.present.screen.conceptssearch.ConceptSearchScreenMapper
import org.koin.core.module.dsl.singleOf
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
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
import com.talviren.radio.francebleu.android.present.screen.boardingdepartmentssearch.BoardingDepartmentsSearchScreenMapper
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
import com.talviren.radio.francebleu.android.common.resource.AntennaStringsImpl
import com.talviren.radio.francebleu.android.common.resource.BoardingStringsImpl
import com.talviren.radio.francebleu.android.common.resource.ConceptSearchStringsImpl
import com.talviren.radio.francebleu.android.common.resource.ConceptStringsImpl
import com.talviren.radio.francebleu.android.common.resource.DirectStringsImpl
import com.talviren.radio.francebleu.android.common.resource.ErrorStringsImpl
import com.talviren.radio.francebleu.android.common.resource.EventsStringsImpl
import com.talviren.radio.francebleu.android.common.resource.FavoritesStringsImpl
import com.talviren.radio.francebleu.android.common.resource.HomeLiveStringsImpl
import com.talviren.radio.francebleu.android.common.resource.HoroscopeStringsImpl
import com.talviren.radio.francebleu.android.common.resource.MunicipalityStringsImpl
import com.talviren.radio.francebleu.android.common.resource.PodcastsStringsImpl
import com.talviren.radio.francebleu.android.common.resource.ReplayStringsImpl
import com.talviren.radio.francebleu.android.common.resource.ResourcesProviderImpl
import com.talviren.radio.francebleu.android.common.resource.TrafficInfoStringsImpl
import org.koin.dsl.module

/**
 * The value only describes definitions; nothing is constructed until the module is loaded into a
 * Koin container and a type is requested from it. Each type should be declared once across the
 * modules loaded together, because a second definition for the same type is either replaced or
 * rejected, depending on the container's override setting.
 */
val presentModule = module {
    // Both named arguments are filled by get() using the parameter's declared type. If no loaded
    // module provides one of those types, Koin throws when the manager is first requested, not at
    // startup, because single definitions are created lazily by default.
    single { LiveMetadataPlayerManager(application = get(), liveMetadataLogProvider = get()) }
    // Bound only under the ResourcesProvider interface: Koin registers the instance under the type
    // given in angle brackets, so a request for ResourcesProviderImpl itself would find no
    // definition. The constructor argument is resolved by the type the Impl constructor declares.
    single<ResourcesProvider> { ResourcesProviderImpl(get()) }
    // These single(definition = ...) lines pass a prebuilt definition value instead of an inline
    // lambda, so the bound type is whatever that value returns and is decided where the value is
    // declared, not here.
    single(definition = CommonStringsDefinition)
    single(definition = ArticleStringsDefinition)
    single(definition = DiffusionStringsDefinition)
    single(definition = AddressStringsDefinition)
    single(definition = ProgramsStringsDefinition)
    single(definition = AccessibilityStringsDefinition)
    // Passed to single, so despite the Factory suffix its result is created once and shared; only
    // the single or factory call sets the scope, not the name of the value.
    single(definition = StandbyStringsFactory)
    // Each Impl below is bound to its nested StringResources interface, so consumers ask for types
    // such as StringResources.BoardingStrings. Each Impl takes one constructor argument, resolved
    // by the type that constructor declares.
    single<StringResources.BoardingStrings> { BoardingStringsImpl(get()) }
    single<StringResources.ErrorStrings> { ErrorStringsImpl(get()) }
    single<StringResources.HomeLiveStrings> { HomeLiveStringsImpl(get()) }
    single<StringResources.HoroscopeStrings> { HoroscopeStringsImpl(get()) }
    single<StringResources.DirectStrings> { DirectStringsImpl(get()) }
    single<StringResources.AntennaStrings> { AntennaStringsImpl(get()) }
    single<StringResources.ConceptStrings> { ConceptStringsImpl(get()) }
    single<StringResources.ConceptsSearchStrings> { ConceptSearchStringsImpl(get()) }
    single<StringResources.ReplayStrings> { ReplayStringsImpl(get()) }
    single<StringResources.FavoritesStrings> { FavoritesStringsImpl(get()) }
    single<StringResources.EventsStrings> { EventsStringsImpl(get()) }
    single<StringResources.TrafficInfoStrings> { TrafficInfoStringsImpl(get()) }
    single<StringResources.PodcastsStrings> { PodcastsStringsImpl(get()) }
    single<StringResources.MunicipalityStrings> { MunicipalityStringsImpl(get()) }
    // The Impl bindings stop here and definition values resume; both forms end up as singles, so
    // the mix only changes where the bound type is written.
    single(definition = FolderStringsDefinition)
    single(definition = EpisodesStringsDefinition)
    single(definition = PlayerStringsDefinition)
    single(definition = StationsStringsDefinition)
    single(definition = SudokuStringsDefinition)
    single(definition = CreditsStringsDefinition)
    single(definition = SettingsStringsDefinition)
    single(definition = GamesStringsDefinition)
    single(definition = FtvReplaysStringsDefinition)
    single(definition = FtvReplayStringsDefinition)
    single(definition = DateStringsDefinition)
    single(definition = WeatherStringsDefinition)
    single(definition = WebRadioStringsDefinition)
    single(definition = NewsStringsDefinition)
    single(definition = DrawableResourcesDefinition)
    single(definition = IntegerResourcesDefinition)

    // Registered as a single, so every view model and mapper that asks for the player state
    // provider shares one instance and sees whatever it holds, rather than each getting its own
    // copy.
    single(definition = PlayerStateProviderDefinition)

    // View models are registered with factory, not with Koin's viewModel DSL, so the container
    // keeps no reference to them. Each get() builds a fresh instance with its dependencies
    // resolved again, and keeping that instance across configuration changes is left to the
    // requesting code. Switching one of these to single would make every visit to that screen
    // share one view model and its state.
    factory(definition = HomeViewModelDefinition)
    factory(definition = ArticleDetailsViewModelDefinition)
    factory(definition = ImageViewerViewModelDefinition)
    factory(definition = ConceptDetailsViewModelDefinition)
    factory(definition = ExpressionDetailsViewModelDefinition)
    factory(definition = EventsViewModelDefinition)
    factory(definition = FavoritesViewModelDefinition)
    factory(definition = ReplayViewModelDefinition)
    factory(definition = StandbyViewModelDefinition)
    factory(definition = DirectViewModelDefinition)
    factory(definition = AddressViewModelDefinition)
    factory(definition = NewsViewModelDefinition)
    factory(definition = WelcomeBoardingViewModelDefinition)
    factory(definition = UpdateViewModelDefinition)
    factory(definition = TrafficInfoChooseViewModelDefinition)
    factory(definition = ConceptSearchViewModelDefinition)
    factory(definition = GamesViewModelDefinition)
    factory(definition = FolderViewModelDefinition)
    factory(definition = SettingsViewModelDefinition)
    factory(definition = PodcastsViewModelDefinition)
    factory(definition = ProgramsViewModelDefinition)
    factory(definition = SecondaryDepartmentsViewModelDefinition)
    factory(definition = BoardingDepartmentsViewModelDefinition)
    factory(definition = BoardingStationsViewModelDefinition)
    factory(definition = BoardingDepartmentsSearchViewModelDefinition)
    factory(definition = MunicipalityViewModelDefinition)
    factory(definition = AntennaViewModelDefinition)
    factory(definition = TrafficInfoDetailsViewModelDefinition)
    factory(definition = AccessibilityViewModelDefinition)
    factory(definition = CreditsViewModelDefinition)
    factory(definition = EpisodesViewModelDefinition)
    factory(definition = SettingsDisplayViewModelDefinition)
    factory(definition = SettingsTrafficInfoViewModelDefinition)
    factory(definition = StationsViewModelDefinition)
    factory(definition = WebRadioDetailViewModelDefinition)
    factory(definition = WeatherViewModelDefinition)
    factory(definition = SudokuLobbyViewModelDefinition)
    factory(definition = SudokuPlayViewModelDefinition)
    factory(definition = SudokuWinnerViewModelDefinition)
    // The Ftv replays list screen is assembled from a view model, a user event handler and a
    // screen mapper, all factories here, plus a state machine and a tracker declared as singles
    // below. Any of them that asks for the state machine or tracker gets the same shared instance
    // while getting a new handler and mapper each time.
    factory(definition = FtvReplaysViewModelDefinition)
    factory(definition = FtvReplaysUserEventHandlerDefinition)
    factory(definition = FtvReplaysScreenMapperDefinition)
    // Ftv replay details follows the same split as the list screen: view model, screen mapper and
    // user event handler are built fresh per request.
    factory(definition = FtvReplayDetailsViewModelDefinition)
    factory(definition = FtvReplayDetailsScreenMapperFactory)
    factory(definition = FtvReplayDetailsUserEventHandlerFactory)
    // Singles, so whatever state these hold outlives the consumer that first requested them, and a
    // later consumer receives that same instance rather than a reset copy. Changing these to
    // factory would give each request its own fresh instance.
    single(definition = FtvReplaysStateMachineFactory)
    single(definition = FtvReplaysTrackerFactory)
    single(definition = FtvReplayDetailsStateMachineFactory)
    single(definition = FtvReplayDetailsTrackerFactory)

    // The mappers, formatters and screen mappers the view models above are built with.
    single(definition = AccessibilityScreenMapperDefinition)
    // Mappers and formatters are singles, so one instance is reused by every view model and mapper
    // that requests it; any mutable field in one of them would therefore be shared across screens.
    single(definition = AddressFormatterDefinition)
    single(definition = AddressScreenMapperDefinition)
    single(definition = AntennaPropertyMapperDefinition)
    single(definition = AntennaScreenMapperDefinition)
    single(definition = ArticlePropertyMapperDefinition)
    single(definition = ArticlesAppWidgetPropertyMapperDefinition)
    single(definition = BiomePropertyMapperDefinition)
    single(definition = BoardingDepartmentsScreenMapperDefinition)
    single(definition = BoardingStationsScreenMapperDefinition)
    single(definition = BundleMapperDefinition)
    single(definition = ButtonPropertyMapperDefinition)
    single(definition = CardCategoriesPropertyMapperDefinition)
    single(definition = CardPlayPropertyMapperDefinition)
    single(definition = CardPlaysPropertyMapperDefinition)
    single(definition = CardReplayLargePropertyMapperDefinition)
    single(definition = CardReplaySmallPropertyMapperDefinition)
    single(definition = CardShowPropertyMapperDefinition)
    single(definition = CardShowsPropertyMapperDefinition)
    single(definition = ChipsPropertyMapperDefinition)
    single(definition = ConceptDetailsPropertyMapperDefinition)
    single(definition = ConceptDetailsScreenMapperDefinition)
    single(definition = ConceptPropertyMapperDefinition)
    single(definition = DateItemPropertyMapperDefinition)
    single(definition = DebugEntryMapperDefinition)
    single(definition = DirectScreenMapperDefinition)
    single(definition = DistanceFormatterDefinition)
    single(definition = EmbedMapperDefinition)
    single(definition = EmbedPropertyMapperDefinition)
    // Some values end in Provider or Factory rather than Definition, but they are still passed to
    // single here, so each is created once and shared regardless of its suffix.
    single(definition = ErrorPropertyMapperProvider)
    single(definition = EventPropertyMapperDefinition)
    single(definition = EventsPropertyMapperDefinition)
    single(definition = ExpandableDescriptionPropertyMapperProvider)
    single(definition = ExpandableWebViewPropertyMapperDefinition)
    single(definition = ExpressionDetailsPropertyMapperProvider)
    single(definition = ExpressionDetailsScreenMapperDefinition)
    single(definition = ExpressionLivePropertyMapperDefinition)
    single(definition = ExpressionPropertyMapperDefinition)
    single(definition = ExternalLinksPropertyMapperProvider)
    single(definition = FtvReplaysPropertyMapperDefinition)
    single(definition = FallbackTagImageMapperDefinition)
    single(definition = FavoritesScreenMapperDefinition)
    single(definition = FolderScreenMapperFactory)
    single(definition = FtvReplayDetailsBodyPropertyMapperDefinition)
    single(definition = FullSizeEmbedVideoTypeMapperDefinition)
    single(definition = GamesScreenMapperFactory)
    single(definition = HomeScreenMapperDefinition)
    single(definition = IciAlertDialogPropertyMapperProvider)
    single(definition = IciNavigationBarPropertyMapperDefinition)
    single(definition = IciSnackBarPropertyMapperDefinition)
    // singleOf takes the constructor reference and fills every parameter with get() by its
    // declared type. Adding a constructor parameter therefore needs a matching definition in the
    // loaded modules, or the first request throws. The instance is bound under
    // IciScaffoldPropertyMapper itself.
    singleOf(::IciScaffoldPropertyMapper)
    single(definition = IciTopAppBarPropertyMapperDefinition)
    single(definition = ImagePropertyMapperDefinition)
    single(definition = InfoPropertyMapperDefinition)
    single(definition = InfoTrafficMapsPropertyMapperDefinition)
    single(definition = InformationButtonMapperDefinition)
    single(definition = LazyVerticalGridPropertyMapperDefinition)
    single(definition = LegendFormatterDefinition)
    single(definition = MakeOrgPropertyMapperDefinition)
    single(definition = MunicipalityScreenMapperDefinition)
    single(definition = NavigationBarItemPropertyMapperDefinition)
    single(definition = PagerPropertyMapperDefinition)
    single(definition = PlayableItemMapperDefinition)
    single(definition = PodcastPropertyMapperDefinition)
    single(definition = PodcastsMapperScreenDefinition)
    single(definition = ProgramsScreenMapperFactory)
    single(definition = ProgressBarPropertyMapperDefinition)
    single(definition = RadioStationPropertyMapperDefinition)
    single(definition = ReplayItemPropertyMapperDefinition)
    single(definition = ReplayScreenMapperFactory)
    single(definition = RoundedButtonPropertyMapperDefinition)
    single(definition = SearchFieldPropertyMapperDefinition)
    single(definition = SecondaryDepartmentsScreenMapperDefinition)
    single(definition = SettingSearchEntryPropertyMapperProvider)
    single(definition = SettingsDisplayScreenMapperFactory)
    single(definition = SettingsScreenMapperDefinition)
    single(definition = ShowReplayItemPropertyMapperProvider)
    single(definition = SongItemPropertyMapperProvider)
    single(definition = StationsScreenMapperDefinition)
    single(definition = SudokuDifficultyMapperDefinition)
    single(definition = SudokuWinnerScreenMapperFactory)
    single(definition = TagPropertyMapperProvider)
    single(definition = TimePickerPropertyMapperDefinition)
    single(definition = TodayPropertyMapperDefinition)
    single(definition = UpdateScreenMapperDefinition)
    single(definition = VideoPropertyMapperDefinition)
    single(definition = WeatherContentDaysPropertyMapperProvider)
    single(definition = WeatherContentHeadingPropertyMapperDefinition)
    single(definition = WeatherContentHourCardPropertyMapperDefinition)
    single(definition = WeatherContentHourPropertyMapperProvider)
    single(definition = WeatherFormatterDefinition)
    single(definition = WebRadioDetailHeaderPropertyMapperProvider)
    single(definition = WebRadioDetailScreenMapperDefinition)
    single(definition = WelcomeBoardingScreenMapperDefinition)
    // Unlike the lines above, these are plain function calls made while the module block runs, not
    // single or factory declarations. They run once, when this module value is created. What they
    // register, and with which scope, is decided inside each function, so their scope cannot be
    // read from this block.
    ActionItemPropertyMapperFactory()
    AlertPropertyMapperFactory()
    ArticleSourceMapperFactory()
    BiomeMapperFactory()
    CardCategoryPropertyMapperFactory()
    CreditsScreenMapperFactory()
    EpisodesScreenMapperFactory()
    IciTopAppBarButtonPropertyMapperFactory()
    IconButtonPropertyMapperFactory()
    InfoTrafficAddressPropertyMapperFactory()
    InformationFormatterFactory()
    WeatherStateMapperFactory()
    // screen mappers and the formatter their view models and property mappers ask for
    single(definition = SudokuPlayScreenMapperDefinition)
    // Each singleOf below binds the instance under the class it constructs and resolves every
    // constructor parameter by type on first request. A parameter whose type has no definition
    // makes that first request fail.
    singleOf(::BoardingDepartmentsSearchScreenMapper)
    singleOf(::ConceptSearchScreenMapper)
    singleOf(::EventsScreenMapper)
    singleOf(::NewsScreenMapper)
    singleOf(::ArticleDetailsScreenMapper)
    singleOf(::SettingsTrafficInfoScreenMapper)
    singleOf(::TrafficInfoChooseScreenMapper)
    singleOf(::StandbyScreenMapper)
    singleOf(::SudokuLobbyScreenMapper)
    singleOf(::WeatherScreenMapper)
    // DurationFormatter is declared last, yet mappers declared earlier that need it still find it.
    // Lookup happens at request time, not while the block is being read.
    singleOf(::DurationFormatter)
}
