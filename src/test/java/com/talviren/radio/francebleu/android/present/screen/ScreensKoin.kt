package com.talviren.radio.francebleu.android.present.screen

import android.app.Application
import android.os.Looper
import com.atinternet.tracker.Tracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.GsonBuilder
import com.talviren.radio.francebleu.android.common.provider.CommonProviderImpl
import com.talviren.radio.francebleu.android.common.provider.LiveMetadataLogProviderImpl
import com.talviren.radio.francebleu.android.common.provider.SettingsDeviceProviderImpl
import com.talviren.radio.francebleu.android.common.provider.SharedPreferencesProviderImpl
import com.talviren.radio.francebleu.android.common.provider.TimberProviderImpl
import com.talviren.radio.francebleu.android.common.resource.BoardingStringsImpl
import com.talviren.radio.francebleu.android.common.resource.ConceptStringsImpl
import com.talviren.radio.francebleu.android.common.resource.DirectStringsImpl
import com.talviren.radio.francebleu.android.common.resource.ErrorStringsImpl
import com.talviren.radio.francebleu.android.common.resource.FavoritesStringsImpl
import com.talviren.radio.francebleu.android.common.resource.HomeLiveStringsImpl
import com.talviren.radio.francebleu.android.common.resource.PodcastsStringsImpl
import com.talviren.radio.francebleu.android.common.resource.ResourcesProvider
import com.talviren.radio.francebleu.android.common.resource.ResourcesProviderImpl
import com.talviren.radio.francebleu.android.data.analytic.kirby.model.KirbyConfig
import com.talviren.radio.francebleu.android.data.di.apiModule
import com.talviren.radio.francebleu.android.data.di.dataMapperModule
import com.talviren.radio.francebleu.android.data.di.datasourceModule
import com.talviren.radio.francebleu.android.data.di.datastoreModule
import com.talviren.radio.francebleu.android.data.di.repositoryModule
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentLazyVerticalGridProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.di.AddressFormatterDefinition
import com.talviren.radio.francebleu.android.di.ArticlePropertyMapperDefinition
import com.talviren.radio.francebleu.android.di.BiomePropertyMapperDefinition
import com.talviren.radio.francebleu.android.di.CardCategoriesPropertyMapperDefinition
import com.talviren.radio.francebleu.android.di.CardPlayPropertyMapperDefinition
import com.talviren.radio.francebleu.android.di.CardPlaysPropertyMapperDefinition
import com.talviren.radio.francebleu.android.di.CardReplaySmallPropertyMapperDefinition
import com.talviren.radio.francebleu.android.di.CardShowPropertyMapperDefinition
import com.talviren.radio.francebleu.android.di.CardShowsPropertyMapperDefinition
import com.talviren.radio.francebleu.android.di.EventPropertyMapperDefinition
import com.talviren.radio.francebleu.android.di.EventsPropertyMapperDefinition
import com.talviren.radio.francebleu.android.di.FallbackTagImageMapperDefinition
import com.talviren.radio.francebleu.android.di.FtvReplaysPropertyMapperDefinition
import com.talviren.radio.francebleu.android.di.IciAlertDialogPropertyMapperProvider
import com.talviren.radio.francebleu.android.di.InformationButtonMapperDefinition
import com.talviren.radio.francebleu.android.di.ShowReplayItemPropertyMapperProvider
import com.talviren.radio.francebleu.android.di.TagPropertyMapperProvider
import com.talviren.radio.francebleu.android.di.TodayPropertyMapperDefinition
import com.talviren.radio.francebleu.android.di.WeatherFormatterDefinition
import com.talviren.radio.francebleu.android.di.HomeScreenMapperDefinition
import com.talviren.radio.francebleu.android.di.AlertPropertyMapperFactory
import com.talviren.radio.francebleu.android.di.ArticleSourceMapperFactory
import com.talviren.radio.francebleu.android.di.BiomeMapperFactory
import com.talviren.radio.francebleu.android.di.CardCategoryPropertyMapperFactory
import com.talviren.radio.francebleu.android.di.InformationFormatterFactory
import com.talviren.radio.francebleu.android.di.WeatherStateMapperFactory
import com.talviren.radio.francebleu.android.di.HomeUseCasesFactory
import com.talviren.radio.francebleu.android.di.HomeViewModelDefinition
import com.talviren.radio.francebleu.android.present.common.formatter.DurationFormatter
import com.talviren.radio.francebleu.android.di.AccessibilityStringsDefinition
import com.talviren.radio.francebleu.android.di.ButtonPropertyMapperDefinition
import com.talviren.radio.francebleu.android.di.ChipsPropertyMapperDefinition
import com.talviren.radio.francebleu.android.di.CommonStringsDefinition
import com.talviren.radio.francebleu.android.di.DateStringsDefinition
import com.talviren.radio.francebleu.android.di.DiffusionStringsDefinition
import com.talviren.radio.francebleu.android.di.DrawableResourcesDefinition
import com.talviren.radio.francebleu.android.di.ErrorPropertyMapperProvider
import com.talviren.radio.francebleu.android.di.ExternalLinksPropertyMapperProvider
import com.talviren.radio.francebleu.android.di.FolderStringsDefinition
import com.talviren.radio.francebleu.android.di.IciNavigationBarPropertyMapperDefinition
import com.talviren.radio.francebleu.android.di.IciTopAppBarButtonPropertyMapperFactory
import com.talviren.radio.francebleu.android.di.IciTopAppBarPropertyMapperDefinition
import com.talviren.radio.francebleu.android.di.IconButtonPropertyMapperFactory
import com.talviren.radio.francebleu.android.di.ImagePropertyMapperDefinition
import com.talviren.radio.francebleu.android.di.IntegerResourcesDefinition
import com.talviren.radio.francebleu.android.di.LazyVerticalGridPropertyMapperDefinition
import com.talviren.radio.francebleu.android.di.LegendFormatterDefinition
import com.talviren.radio.francebleu.android.di.NavigationBarItemPropertyMapperDefinition
import com.talviren.radio.francebleu.android.di.NewsStringsDefinition
import com.talviren.radio.francebleu.android.di.PlayerStateProviderDefinition
import com.talviren.radio.francebleu.android.di.ProgramsScreenMapperFactory
import com.talviren.radio.francebleu.android.di.ProgramsStringsDefinition
import com.talviren.radio.francebleu.android.di.ProgramsUseCasesFactory
import com.talviren.radio.francebleu.android.di.ProgramsViewModelDefinition
import com.talviren.radio.francebleu.android.di.ProgressBarPropertyMapperDefinition
import com.talviren.radio.francebleu.android.di.RoundedButtonPropertyMapperDefinition
import com.talviren.radio.francebleu.android.di.SettingsStringsDefinition
import com.talviren.radio.francebleu.android.di.SongItemPropertyMapperProvider
import com.talviren.radio.francebleu.android.di.SudokuPlayScreenMapperDefinition
import com.talviren.radio.francebleu.android.di.SudokuPlayViewModelDefinition
import com.talviren.radio.francebleu.android.di.SudokuPlayViewModelUseCases
import com.talviren.radio.francebleu.android.di.SudokuStringsDefinition
import com.talviren.radio.francebleu.android.di.WeatherStringsDefinition
import com.talviren.radio.francebleu.android.di.WebRadioDetailHeaderPropertyMapperProvider
import com.talviren.radio.francebleu.android.di.WebRadioDetailScreenMapperDefinition
import com.talviren.radio.francebleu.android.di.WebRadioDetailUseCasesFactory
import com.talviren.radio.francebleu.android.di.WebRadioStringsDefinition
import com.talviren.radio.francebleu.android.di.uiMapperModule
import com.talviren.radio.francebleu.android.domain.common.di.domainMapperModule
import com.talviren.radio.francebleu.android.domain.common.di.useCaseModule
import com.talviren.radio.francebleu.android.domain.common.provider.CommonProvider
import com.talviren.radio.francebleu.android.domain.common.provider.LiveMetadataLogProvider
import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider
import com.talviren.radio.francebleu.android.domain.common.provider.SettingsDeviceProvider
import com.talviren.radio.francebleu.android.domain.common.provider.SharedPreferencesProvider
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.MainNavigator
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import com.talviren.radio.francebleu.android.present.screen.webradiodetails.WebRadioDetailViewModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts Koin as the app does for the screens' view models: the data and domain modules
 * BleuApplication hands to startKoin, the providers of bleuModule/providerModule, and the present
 * definitions the Home, Sudoku, Programs and WebRadio view models resolve with uiMapperModule
 * (presentModule and useCasesModule are part start). The player service is a device: a PlayerProvider that does
 * nothing stands in for it.
 */
object ScreensKoin {

    private val appModule = module {
        single { GsonBuilder().create() }
        single { FirebaseRemoteConfig.getInstance() }
        single { FirebaseAnalytics.getInstance(get()) }
        single { CoroutineDispatcherProvider() }
        single<CommonProvider> { CommonProviderImpl(get<Application>()) }
        single<SettingsDeviceProvider> { SettingsDeviceProviderImpl(get()) }
        single<SharedPreferencesProvider> { SharedPreferencesProviderImpl(get()) }
        single<TimberProvider> { TimberProviderImpl() }
        single { KirbyConfig(get()) }
        single { Tracker(get()) }
        single<LiveMetadataLogProvider> { LiveMetadataLogProviderImpl(get()) }
        single(named("HttpUserAgent")) { "Ici/test" }
        single(named("DeviceLocale")) { "fr-FR" }
        single(named("DeviceScale")) { "2.0" }
        single { MainNavigator() }
        single { ActionHandler(get(), get()) }
        single<PlayerProvider> { silent() }
        single(definition = PlayerStateProviderDefinition)
    }

    private val presentModule = module {
        single<ResourcesProvider> { ResourcesProviderImpl(get()) }
        single(definition = CommonStringsDefinition)
        single(definition = AccessibilityStringsDefinition)
        single(definition = ProgramsStringsDefinition)
        single(definition = SudokuStringsDefinition)
        single(definition = FolderStringsDefinition)
        single(definition = DateStringsDefinition)
        single(definition = WeatherStringsDefinition)
        single(definition = WebRadioStringsDefinition)
        single(definition = NewsStringsDefinition)
        single(definition = DiffusionStringsDefinition)
        single<StringResources.BoardingStrings> { BoardingStringsImpl(get()) }
        single<StringResources.ErrorStrings> { ErrorStringsImpl(get()) }
        single<StringResources.HomeLiveStrings> { HomeLiveStringsImpl(get()) }
        single<StringResources.ConceptStrings> { ConceptStringsImpl(get()) }
        single<StringResources.FavoritesStrings> { FavoritesStringsImpl(get()) }
        single<StringResources.PodcastsStrings> { PodcastsStringsImpl(get()) }
        single<StringResources.DirectStrings> { DirectStringsImpl(get()) }
        single(definition = SettingsStringsDefinition)
        single(definition = DrawableResourcesDefinition)
        single(definition = IntegerResourcesDefinition)
        single { IciScaffoldPropertyMapper() }
        single(definition = IciTopAppBarPropertyMapperDefinition)
        single(definition = IciNavigationBarPropertyMapperDefinition)
        single(definition = NavigationBarItemPropertyMapperDefinition)
        single(definition = LazyVerticalGridPropertyMapperDefinition)
        single(definition = ButtonPropertyMapperDefinition)
        single(definition = ErrorPropertyMapperProvider)
        single(definition = ImagePropertyMapperDefinition)
        single(definition = LegendFormatterDefinition)
        single(definition = RoundedButtonPropertyMapperDefinition)
        single(definition = ChipsPropertyMapperDefinition)
        single(definition = ExternalLinksPropertyMapperProvider)
        single(definition = ProgressBarPropertyMapperDefinition)
        single(definition = SongItemPropertyMapperProvider)
        single(definition = WebRadioDetailHeaderPropertyMapperProvider)
        IciTopAppBarButtonPropertyMapperFactory()
        IconButtonPropertyMapperFactory()
        single(definition = AddressFormatterDefinition)
        single(definition = ArticlePropertyMapperDefinition)
        single(definition = BiomePropertyMapperDefinition)
        single(definition = CardCategoriesPropertyMapperDefinition)
        single(definition = CardPlayPropertyMapperDefinition)
        single(definition = CardPlaysPropertyMapperDefinition)
        single(definition = CardReplaySmallPropertyMapperDefinition)
        single(definition = CardShowPropertyMapperDefinition)
        single(definition = CardShowsPropertyMapperDefinition)
        single(definition = EventPropertyMapperDefinition)
        single(definition = EventsPropertyMapperDefinition)
        single(definition = FallbackTagImageMapperDefinition)
        single(definition = FtvReplaysPropertyMapperDefinition)
        single(definition = IciAlertDialogPropertyMapperProvider)
        single(definition = InformationButtonMapperDefinition)
        single(definition = ShowReplayItemPropertyMapperProvider)
        single(definition = TagPropertyMapperProvider)
        single(definition = TodayPropertyMapperDefinition)
        single(definition = WeatherFormatterDefinition)
        single(definition = HomeScreenMapperDefinition)
        AlertPropertyMapperFactory()
        ArticleSourceMapperFactory()
        BiomeMapperFactory()
        CardCategoryPropertyMapperFactory()
        InformationFormatterFactory()
        WeatherStateMapperFactory()
        single { DurationFormatter() }
        single(definition = HomeUseCasesFactory)
        factory(definition = HomeViewModelDefinition)
        single(definition = SudokuPlayScreenMapperDefinition)
        single(definition = ProgramsScreenMapperFactory)
        single(definition = WebRadioDetailScreenMapperDefinition)
        single(definition = SudokuPlayViewModelUseCases)
        single(definition = ProgramsUseCasesFactory)
        single(definition = WebRadioDetailUseCasesFactory)
        factory(definition = SudokuPlayViewModelDefinition)
        factory(definition = ProgramsViewModelDefinition)
        // PresentModule75 (part start, still out) registers it the same way
        factory { (scope: CoroutineScope, id: String) ->
            WebRadioDetailViewModel(scope, id, get(), get(), get(), get(), get(), get(), get())
        }
    }

    fun start() {
        // the app's own start may have started Koin already
        // the app's start bound the player service: let it come up on the app's Koin first
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        stopKoin()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(
                domainMapperModule, useCaseModule, apiModule, datasourceModule, datastoreModule,
                dataMapperModule, repositoryModule, uiMapperModule, appModule, presentModule,
            )
        }
    }

    fun stop() = stopKoin()

    /** Runs the main looper until [done] gives a value, or fails after ten seconds. */
    fun <T : Any> until(done: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            done()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("never reached")
    }

    /** Runs the main looper until [state] holds a scaffold that [done] accepts. */
    fun <T : Any> await(state: StateFlow<IciScaffoldProperty>, done: (IciScaffoldProperty) -> T?): T =
        until { done(state.value) }

    /** The items of a scaffold whose content is the lazy grid, else null. */
    fun gridItems(scaffold: IciScaffoldProperty) =
        (scaffold.iciContentProperty as? IciContentLazyVerticalGridProperty)?.lazyVerticalGrid?.items

    private inline fun <reified T> silent(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java),
    ) { _, method, _ ->
        when (method.returnType) {
            String::class.java -> ""
            java.lang.Boolean.TYPE -> false
            else -> null
        }
    } as T
}
