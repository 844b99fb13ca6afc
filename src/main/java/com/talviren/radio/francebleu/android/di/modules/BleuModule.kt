/*
 * Declares the Dagger module that builds the app's singletons and the factories for its screens,
 * and pulls the binding, domain, data, datastore, repository and mapper modules into the same
 * graph. Dagger calls the provider methods itself as a type is requested, and feeds each one's
 * parameters from other bindings in the graph. A single ScreenDisplayBinding is handed to the
 * navigator, the tracker manager and several view-model factories, so they all share one source of
 * screen-display state. A single CoroutineDispatcherProvider is also shared across the data
 * sources and view models. Every Context in the graph resolves to the Application.
 */
package com.talviren.radio.francebleu.android.di.modules

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.pm.PackageInfoCompat

import com.atinternet.tracker.Tracker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.talviren.android.rfengage.app.Engage
import com.talviren.player.PlayerConnector
import com.talviren.radio.francebleu.android.di.modules.bind.ActivityModule
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule
import com.talviren.radio.francebleu.android.di.modules.bind.ReceiverModule
import com.talviren.radio.francebleu.android.di.modules.bind.ServiceModule
import com.talviren.radio.francebleu.android.di.qualifier.DeviceLocale
import com.talviren.radio.francebleu.android.di.qualifier.DeviceScale
import com.talviren.radio.francebleu.android.di.qualifier.HttpUserAgent
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetAllShowsUseCase
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetArticleByRegionUseCase
import com.talviren.radio.francebleu.android.domain.ads.AdConfig
import com.talviren.radio.francebleu.android.domain.alarm.AlarmsUseCase
import com.talviren.radio.francebleu.android.domain.analytic.config.AnalyticConfig
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackClickUseCase
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackFavoriteShowsUseCase
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackGeolocalizedViewScreenUseCase
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackViewScreenUseCase
import com.talviren.radio.francebleu.android.domain.applink.usecase.GetAppLinkObservableUseCase
import com.talviren.radio.francebleu.android.domain.deeplink.usecase.GetDeepLinkObservableUseCase
import com.talviren.radio.francebleu.android.domain.favorites.CheckIsFavoriteUseCase
import com.talviren.radio.francebleu.android.domain.favorites.ToggleFavoritesUseCase
import com.talviren.radio.francebleu.android.domain.folder.FolderUseCase
import com.talviren.radio.francebleu.android.domain.kirby.KirbyDomain
import com.talviren.radio.francebleu.android.domain.player.usecase.GetPlayerPlaybackStateUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerTogglePlaylistUseCase
import com.talviren.radio.francebleu.android.domain.player.util.BleuMediaProviderInterface
import com.talviren.radio.francebleu.android.domain.remoteconfig.usecase.RemoteConfigUseCase
import com.talviren.radio.francebleu.android.domain.station.usecase.GetStationUseCase
import com.talviren.radio.francebleu.android.domain.tag.GetSpecialTagsUseCase
import com.talviren.radio.francebleu.android.domain.time.GetTimeUseCase
import com.talviren.radio.francebleu.android.domain.utils.DateFormatter
import com.talviren.radio.francebleu.android.domain.utils.empty
import com.talviren.radio.francebleu.android.domain.weather.usecase.GetCurrentWeatherUseCase
import com.talviren.radio.francebleu.android.domain.weather.usecase.WeatherUseCase
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.analytic.AppAnalyticConfig
import com.talviren.radio.francebleu.android.present.analytic.NavigationTrackersManager
import com.talviren.radio.francebleu.android.present.config.AppAdConfig
import com.talviren.radio.francebleu.android.present.markdown.ObservableMarkdownRenderer
import com.talviren.radio.francebleu.android.present.navigator.MainNavigator
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding
import com.talviren.radio.francebleu.android.present.player.BleuPlayerService
import com.talviren.radio.francebleu.android.present.player.provider.BleuMediaProvider
import com.talviren.radio.francebleu.android.present.rgpd.RgpdManager
import com.talviren.radio.francebleu.android.present.screen.alarm.AlarmsViewModel
import com.talviren.radio.francebleu.android.present.screen.folders.FolderViewModel
import com.talviren.radio.francebleu.android.present.screen.folders.FolderViewPagerViewModel
import com.talviren.radio.francebleu.android.present.screen.folders.FolderWebViewViewModel
import com.talviren.radio.francebleu.android.present.screen.folders.inner.paging.FolderDataSourceFactory
import com.talviren.radio.francebleu.android.present.screen.home.regional.ForYouOnboardingFragment
import com.talviren.radio.francebleu.android.present.screen.home.regional.paging.ArticleByRegionDataSourceFactory
import com.talviren.radio.francebleu.android.present.screen.home.replay.ReplayFragment
import com.talviren.radio.francebleu.android.present.screen.show.mappers.DiffusionItemListMapper
import com.talviren.radio.francebleu.android.present.screen.showsSearch.ShowsSearchViewModel
import com.talviren.radio.francebleu.android.present.screen.weather.WeatherDetailViewModel
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.util.text.DateTextUtils
import com.talviren.rating.data.RfRating

import dagger.Module
import dagger.Provides

import fr.talviren.alarm.RfAlarmManager

import io.didomi.sdk.Didomi
import io.noties.markwon.Markwon

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Any component that installs this module also gets every binding from the listed modules, so a
 * type bound twice across them would make the graph fail to build.
 */
@Module(
  includes = [
    ActivityModule::class,
    FragmentModule::class,
    ReceiverModule::class,
    ServiceModule::class,
    DomainModule::class,
    DataModule::class,
    DatastoreModule::class,
    RepositoryModule::class,
    DataMapperModule::class
  ]
)
class BleuModule {
  @Provides
  @Singleton
  @HttpUserAgent
  fun provideHttpUserAgent(context: Context): String = with(context) {
    // Builds a "versionName_versionCode" fragment, for example "3.4.1_3041". The long version code
    // is narrowed with toInt(), which keeps only its low 32 bits.
    val packageInfo: String = try {
      packageManager.getPackageInfo(packageName, 0).let {
        "${it.versionName}_${PackageInfoCompat.getLongVersionCode(it).toInt()}"
      }
    } catch (e: PackageManager.NameNotFoundException) {
      // If the package cannot be found, the version part is left empty, so the agent reads "<app
      // name>/ <http.agent>".
      String.empty()
    }

    "${getString(R.string.app_name)}/$packageInfo ${System.getProperty("http.agent")}"
  }

  /**
   * The three String bindings are told apart only by their qualifier annotations. Without them
   * Dagger would see duplicate String bindings. The locale becomes a BCP 47 tag such as "fr-FR".
   */
  @Provides
  @Singleton
  @DeviceLocale
  fun provideDeviceLocale(context: Context): String =
    context.resources.configuration.locale.toLanguageTag()

  /**
   * Exposes the text form of the DisplayMetrics as a string, which is computed once per component
   * because of the singleton scope.
   */
  @Provides
  @Singleton
  @DeviceScale
  fun provideDeviceScale(context: Context): String =
    context.resources.displayMetrics.toString()

  @Provides
  @Singleton
  fun provideBleuMediaProvider(application: Application): BleuMediaProvider =
    BleuMediaProvider.with(application)

  /**
   * The third argument is passed as false. The connector is tied to BleuPlayerService, so the
   * player service started through it is that class.
   */
  @Provides
  @Inject
  @Singleton
  fun providePlayerConnector(context: Context) =
    PlayerConnector(context, BleuPlayerService::class.java, false)

  /**
   * Builds the interface binding by calling the concrete provider method directly, not through the
   * graph. The binding has no scope, so Dagger runs it for each injection site. Whether those
   * sites share an instance depends on what BleuMediaProvider.with returns.
   */
  @Provides
  @Inject
  fun provideBleuMediaProviderInterface(application: Application): BleuMediaProviderInterface =
    provideBleuMediaProvider(application)

  @Provides
  @Singleton
  fun provideGson(): Gson = Gson()

  @Suppress("DEPRECATION")
  @Provides
  @Singleton
  fun provideCrashlytics(): FirebaseCrashlytics =
    FirebaseCrashlytics.getInstance()

  /**
   * The navigator takes the deep-link and app-link streams together with the shared
   * ScreenDisplayBinding. Because that binding is a singleton, navigation results become visible
   * to the trackers and view models that receive the same instance.
   */
  @Provides
  @Singleton
  fun provideMainNavigator(
    getDeepLinkObservableUseCase: GetDeepLinkObservableUseCase,
    getAppLinkObservableUseCase: GetAppLinkObservableUseCase,
    screenDisplayBinding: ScreenDisplayBinding
  ): MainNavigator =
    MainNavigator(
      getDeepLinkObservableUseCase,
      getAppLinkObservableUseCase,
      screenDisplayBinding
    )

  /**
   * This single instance is the state shared by the navigator, the navigation trackers and the
   * folder, weather and alarm view-model factories. Removing the scope would give each of them a
   * separate, unlinked copy.
   */
  @Provides
  @Singleton
  @Inject
  fun provideScreenDisplayBinding(): ScreenDisplayBinding =
    ScreenDisplayBinding()

  /**
   * Combines the screen-display binding with the view, click and geolocalized view tracking use
   * cases, so screens shown through the navigator can be reported. The dispatcher provider decides
   * the threads on which that work runs.
   */
  @Provides
  @Singleton
  fun provideNavigationTrackersManager(
    screenDisplayBinding: ScreenDisplayBinding,
    trackViewScreenUseCase: TrackViewScreenUseCase,
    trackClickUseCase: TrackClickUseCase,
    trackGeolocalizedViewScreenUseCase: TrackGeolocalizedViewScreenUseCase,
    dispatcher: CoroutineDispatcherProvider
  ): NavigationTrackersManager =
    NavigationTrackersManager(
      screenDisplayBinding,
      trackViewScreenUseCase,
      trackClickUseCase,
      trackGeolocalizedViewScreenUseCase,
      dispatcher
    )

  @Provides
  @Singleton
  fun provideMarkdownRenderer(): ObservableMarkdownRenderer = ObservableMarkdownRenderer()

  @Provides
  @Singleton
  @Inject
  fun provideAdConfig(context: Context): AdConfig = AppAdConfig(context)

  /**
   * The analytic config wraps the singleton Tracker from provideTracker, so all analytics share
   * one tracker instance.
   */
  @Provides
  @Singleton
  @Inject
  fun provideAnalyticConfig(
    context: Context,
    tracker: Tracker
  ): AnalyticConfig = AppAnalyticConfig(context, tracker)

  @Provides
  @Singleton
  @Inject
  fun provideTracker(
    context: Context
  ) = Tracker(context)

  /**
   * The alarm manager is created once through its factory method using the application context.
   */
  @Provides
  @Singleton
  @Inject
  fun provideAlarmManager(
    context: Context
  ) = RfAlarmManager.newInstance(context)

  @Suppress("DEPRECATION")
  @Provides
  @Singleton
  @Inject
  fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

  /**
   * These fragment providers have no scope, so each injection produces a new fragment from its
   * newInstance method.
   */
  @Provides
  @Inject
  fun provideForYouOnboardingFragment(): ForYouOnboardingFragment =
    ForYouOnboardingFragment.newInstance()

  @Provides
  @Inject
  fun provideReplayViewPagerFragment(): ReplayFragment =
    ReplayFragment.newInstance()

  @Provides
  @Inject
  fun provideRfRating(context: Context) = RfRating.with(context)

  /**
   * DateTextUtils is bound as the DateFormatter implementation and used as it stands, without
   * creating a new instance.
   */
  @Provides
  @Inject
  fun provideDateFormatter(): DateFormatter = DateTextUtils

  @Provides
  @Inject
  fun provideDiffusionItemListMapper(): DiffusionItemListMapper =
    DiffusionItemListMapper()

  /**
   * This provider has no scope, so each request builds a fresh paging factory. The dispatcher
   * provider is passed by name to match that parameter of the constructor.
   */
  @Provides
  fun provideArticleByRegionDataSourceFactory(
    getArticleByRegionUseCase: GetArticleByRegionUseCase,
    getTimeUseCase: GetTimeUseCase,
    dispatcherProvider: CoroutineDispatcherProvider
  ) = ArticleByRegionDataSourceFactory(
    getArticleByRegionUseCase,
    getTimeUseCase,
    dispatcherProvider = dispatcherProvider
  )

  /**
   * Builds the folder pager factory, which is a singleton and so lives for the component's
   * lifetime. It receives the application context, not an activity context.
   */
  @Provides
  @Singleton
  fun provideFolderViewPagerViewModelFactory(
    folderUseCase: FolderUseCase,
    getSpecialTagsUseCase: GetSpecialTagsUseCase,
    remoteConfigUseCase: RemoteConfigUseCase,
    context: Context,
    dispatcherProvider: CoroutineDispatcherProvider
  ): FolderViewPagerViewModel.FolderViewPagerViewModelFactory =
    FolderViewPagerViewModel.FolderViewPagerViewModelFactory(
      folderUseCase,
      getSpecialTagsUseCase,
      remoteConfigUseCase,
      context,
      dispatcherProvider
    )

  /**
   * Receives the singleton FolderDataSourceFactory, so every folder view model built by this
   * factory pages through the same data source factory.
   */
  @Provides
  @Singleton
  fun provideFolderViewModelFactory(
    folderDataSourceFactory: FolderDataSourceFactory,
    mainNavigator: MainNavigator,
    screenDisplayBinding: ScreenDisplayBinding,
    getPlayerPlaybackStateUseCase: GetPlayerPlaybackStateUseCase,
    togglePlaylistUseCase: PlayerTogglePlaylistUseCase
  ): FolderViewModel.FolderViewModelFactory =
    FolderViewModel.FolderViewModelFactory(
      folderDataSourceFactory,
      mainNavigator,
      screenDisplayBinding,
      getPlayerPlaybackStateUseCase,
      togglePlaylistUseCase
    )

  /**
   * The return type is inferred from the constructor call. Like the other factories, it is shared
   * across every weather detail screen.
   */
  @Provides
  @Singleton
  fun provideWeatherDetailViewModelFactory(
    context: Context,
    weatherUseCase: WeatherUseCase,
    getStationUseCase: GetStationUseCase,
    getCurrentWeatherUseCase: GetCurrentWeatherUseCase,
    screenDisplayBinding: ScreenDisplayBinding,
    dispatcherProvider: CoroutineDispatcherProvider
  ) =
    WeatherDetailViewModel.WeatherDetailViewModelFactory(
      context,
      weatherUseCase,
      getStationUseCase,
      getCurrentWeatherUseCase,
      screenDisplayBinding,
      dispatcherProvider
    )

  /**
   * Scoped as a singleton because the folder view-model factory depends on this exact instance.
   */
  @Provides
  @Singleton
  fun provideFolderDataSourceFactory(
    folderUseCase: FolderUseCase,
    dispatcherProvider: CoroutineDispatcherProvider
  ) = FolderDataSourceFactory(folderUseCase, dispatcherProvider)

  /**
   * Gathers the show listing, favourite toggle and check, and click and favourite tracking use
   * cases into one factory for the shows search screen.
   */
  @Provides
  @Singleton
  fun provideShowsViewModelFactory(
    context: Context,
    showsUseCase: GetAllShowsUseCase,
    toggleFavoritesUseCase: ToggleFavoritesUseCase,
    checkIsFavoriteUseCase: CheckIsFavoriteUseCase,
    trackClickUseCase: TrackClickUseCase,
    trackFavoriteShowsUseCase: TrackFavoriteShowsUseCase,
    dispatcherProvider: CoroutineDispatcherProvider
  ) = ShowsSearchViewModel.ShowsViewModelFactory(
    context,
    showsUseCase,
    toggleFavoritesUseCase,
    checkIsFavoriteUseCase,
    trackClickUseCase,
    trackFavoriteShowsUseCase,
    dispatcherProvider
  )

  @Provides
  @Singleton
  fun provideFolderWebViewViewModelFactory(
    context: Context
  ) = FolderWebViewViewModel.FolderWebViewViewModelFactory(
    context
  )

  /**
   * Wires the alarms use case with the shared screen-display binding.
   */
  @Provides
  @Singleton
  fun provideAlarmsViewViewModelFactory(
    alarmsUseCase: AlarmsUseCase,
    screenDisplayBinding: ScreenDisplayBinding
  ): AlarmsViewModel.AlarmsViewModelFactory {
    return AlarmsViewModel.AlarmsViewModelFactory(alarmsUseCase, screenDisplayBinding)
  }

  @Provides
  @Singleton
  fun provideMarkwon(context: Context): Markwon = Markwon.create(context)

  /**
   * Returns the library's process-wide instance, so the scope only caches the lookup.
   */
  @Provides
  @Singleton
  @Inject
  fun provideDidomi(): Didomi = Didomi.getInstance()

  /**
   * The consent manager uses the singleton Didomi instance, together with the Kirby domain and the
   * AdConfig that is bound to AppAdConfig above.
   */
  @Provides
  @Singleton
  @Inject
  fun provideRgpdRepository(
    application: Application,
    didomi: Didomi,
    kirbyDomain: KirbyDomain,
    mngConfig: AdConfig
  ): RgpdManager = RgpdManager(application, didomi, kirbyDomain, mngConfig)

  @Provides
  @Singleton
  @Inject
  fun provideEngage(application: Application): Engage = Engage.getInstance(application)

  /**
   * One dispatcher provider is shared by every data source, view model and tracker manager that
   * asks for it. Replacing this binding, for example in tests, changes the threading of all of
   * them at once.
   */
  @Provides
  @Singleton
  fun provideCoroutineDispatcherProvider() =
    CoroutineDispatcherProvider()

  /**
   * Binds Context to the Application, so every Context-taking provider here receives the
   * application context. Singletons that hold it therefore never keep a short-lived activity
   * alive.
   */
  @Provides
  @Singleton
  fun provideContext(app: Application): Context = app
}
