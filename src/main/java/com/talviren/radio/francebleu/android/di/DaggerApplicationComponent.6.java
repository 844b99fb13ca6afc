package com.talviren.radio.francebleu.android.di;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindArticleDetailsFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindEventListFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindHoroscopeFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindHoroscopeListFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindSudokuLobbyFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.ReceiverModule_BindAppAlarmCallbackReceiver;
import com.talviren.radio.francebleu.android.di.modules.bind.ServiceModule_BindBleuPlayerService;
import com.talviren.radio.francebleu.android.domain.crashlytics.CrashlyticsRepository;
import com.talviren.radio.francebleu.android.domain.crashlytics.usecase.UpdateLastArticleReadUseCase;
import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository;
import com.talviren.radio.francebleu.android.domain.department.usecase.GetDepartmentRegionUseCase;
import com.talviren.radio.francebleu.android.domain.device.usecase.ScreenReaderEnabledUseCase;
import com.talviren.radio.francebleu.android.domain.event.EventRepository;
import com.talviren.radio.francebleu.android.domain.event.GetEventByRegionUseCase;
import com.talviren.radio.francebleu.android.domain.horoscope.HoroscopeRepository;
import com.talviren.radio.francebleu.android.domain.horoscope.usecase.FetchHoroscopeDiffusionsUseCase;
import com.talviren.radio.francebleu.android.domain.horoscope.usecase.FetchHoroscopeFolderArticlesUseCase;
import com.talviren.radio.francebleu.android.domain.horoscope.usecase.FetchHoroscopeFolderUseCase;
import com.talviren.radio.francebleu.android.domain.horoscope.usecase.FetchHoroscopeListPageUseCase;
import com.talviren.radio.francebleu.android.domain.horoscope.usecase.ObserveHoroscopeArticlesListUseCase;
import com.talviren.radio.francebleu.android.domain.horoscope.usecase.ObserveHoroscopeFolderUseCase;
import com.talviren.radio.francebleu.android.domain.horoscope.usecase.ObserveHoroscopeListPageUseCase;
import com.talviren.radio.francebleu.android.domain.live.LiveMetadataDomain;
import com.talviren.radio.francebleu.android.domain.player.PlayerDomain;
import com.talviren.radio.francebleu.android.domain.player.usecase.GetPlayerStateUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerInitializeUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerIsPlayingUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerStartLiveUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerToggleLiveUseCase;
import com.talviren.radio.francebleu.android.domain.proximity.ProximityRepository;
import com.talviren.radio.francebleu.android.domain.proximity.usecase.ArticleDetailsUseCase;
import com.talviren.radio.francebleu.android.domain.proximity.usecase.ArticleDetailsUseCase_Factory;
import com.talviren.radio.francebleu.android.domain.proximity.usecase.ArticleDetailsUseCase_MembersInjector;
import com.talviren.radio.francebleu.android.domain.station.StationRepository;
import com.talviren.radio.francebleu.android.domain.station.usecase.FetchStationUseCase;
import com.talviren.radio.francebleu.android.domain.sudoku.SudokuDomain;
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.ResumeSudokuGameUseCase;
import com.talviren.radio.francebleu.android.domain.time.TimeRepository;
import com.talviren.radio.francebleu.android.present.analytic.NavigationTrackersManager;
import com.talviren.radio.francebleu.android.present.markdown.ObservableMarkdownRenderer;
import com.talviren.radio.francebleu.android.present.navigator.MainNavigator;
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding;
import com.talviren.radio.francebleu.android.present.player.BleuPlayerService;
import com.talviren.radio.francebleu.android.present.player.BleuPlayerService_MembersInjector;
import com.talviren.radio.francebleu.android.present.player.provider.BleuMediaProvider;
import com.talviren.radio.francebleu.android.present.receiver.AppAlarmCallbackReceiver;
import com.talviren.radio.francebleu.android.present.receiver.AppAlarmCallbackReceiver_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.articleDetails.ArticleDetailsFragment;
import com.talviren.radio.francebleu.android.present.screen.articleDetails.ArticleDetailsFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.articleDetails.ArticleDetailsViewModel;
import com.talviren.radio.francebleu.android.present.screen.event.EventListFragment;
import com.talviren.radio.francebleu.android.present.screen.event.EventListFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.event.EventListViewModel;
import com.talviren.radio.francebleu.android.present.screen.horoscope.HoroscopeFragment;
import com.talviren.radio.francebleu.android.present.screen.horoscope.HoroscopeListFragment;
import com.talviren.radio.francebleu.android.present.screen.horoscope.HoroscopeListFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.horoscope.HoroscopeListViewModel;
import com.talviren.radio.francebleu.android.present.screen.horoscope.ItemUiMapper;
import com.talviren.radio.francebleu.android.present.screen.sudoku.SudokuLobbyFragment;
import com.talviren.radio.francebleu.android.present.screen.sudoku.SudokuLobbyFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.sudoku.viewmodel.SudokuLobbyViewModel;
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import io.noties.markwon.Markwon;

import javax.inject.Provider;

/**
 * Root component: holds the app-wide providers, and each nested subcomponent class fills in the
 * fields of one Android type. Shared dependencies reach a subcomponent only through its reference
 * to this object.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Self-reference, so shared bindings are always read through the same field name.
   */
  private final DaggerApplicationComponent applicationComponent = this;

  private Provider<NavigationTrackersManager> provideNavigationTrackersManagerProvider;

  private Provider<LiveMetadataDomain> provideLiveMetadataDomainProvider;

  private Provider<FirebaseCrashlytics> provideCrashlyticsProvider;

  @Override
  public DispatchingAndroidInjector<Object> androidInjector() {
    // Each call builds a new dispatcher from the class-keyed factory map. The string-keyed map is
    // always empty, so only class keys can resolve.
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
  }

  @Override
  public NavigationTrackersManager getNavigationTrackersManager() {
    // Every call goes through the provider. Whether callers share one instance depends on how that
    // provider is scoped, not on this method.
    return provideNavigationTrackersManagerProvider.get();
  }

  @Override
  public LiveMetadataDomain getLiveMetadataDomain() {
    return provideLiveMetadataDomainProvider.get();
  }

  @Override
  public FirebaseCrashlytics getCrashlytics() {
    return provideCrashlyticsProvider.get();
  }

  /**
   * Injects only the media provider into the player service. The service is passed to the
   * constructor but not kept, so the subcomponent holds no reference to it.
   */
  private static final class BleuPlayerServiceSubcomponentImpl implements ServiceModule_BindBleuPlayerService.BleuPlayerServiceSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final BleuPlayerServiceSubcomponentImpl bleuPlayerServiceSubcomponentImpl = this;

    /**
     * The target instance is not stored. Only inject() touches it, which keeps this object from
     * holding the service beyond injection.
     */
    private BleuPlayerServiceSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        BleuPlayerService service) {
      this.applicationComponent = applicationComponent;

    }

    @Override
    public void inject(BleuPlayerService service) {
      injectBleuPlayerService(service);
    }

    private BleuPlayerService injectBleuPlayerService(BleuPlayerService instance) {
      // The cast is needed because the field's declared type is wider than BleuMediaProvider.
      // Changing the binding's type without updating the cast fails only at run time.
      BleuPlayerService_MembersInjector.injectBleuMediaProvider(instance, (BleuMediaProvider) applicationComponent.provideBleuMediaProvider.get());
      return instance;
    }
  }

  /**
   * Builds the player use cases the alarm receiver needs on each injection.
   */
  private static final class AppAlarmCallbackReceiverSubcomponentImpl implements ReceiverModule_BindAppAlarmCallbackReceiver.AppAlarmCallbackReceiverSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final AppAlarmCallbackReceiverSubcomponentImpl appAlarmCallbackReceiverSubcomponentImpl = this;

    private AppAlarmCallbackReceiverSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        AppAlarmCallbackReceiver receiver) {
      this.applicationComponent = applicationComponent;

    }

    /**
     * These helpers create a new use case on every call, while the PlayerDomain inside each one
     * comes from the shared provider. Two receivers therefore get separate use case objects over
     * whatever PlayerDomain that provider hands out.
     */
    private PlayerInitializeUseCase playerInitializeUseCase() {
      return new PlayerInitializeUseCase((PlayerDomain) applicationComponent.providePlayerDomainProvider.get());
    }

    private PlayerToggleLiveUseCase playerToggleLiveUseCase() {
      return new PlayerToggleLiveUseCase((PlayerDomain) applicationComponent.providePlayerDomainProvider.get());
    }

    private PlayerStartLiveUseCase playerStartLiveUseCase() {
      return new PlayerStartLiveUseCase((PlayerDomain) applicationComponent.providePlayerDomainProvider.get());
    }

    private PlayerIsPlayingUseCase playerIsPlayingUseCase() {
      return new PlayerIsPlayingUseCase((PlayerDomain) applicationComponent.providePlayerDomainProvider.get());
    }

    private GetPlayerStateUseCase getPlayerStateUseCase() {
      return new GetPlayerStateUseCase((PlayerDomain) applicationComponent.providePlayerDomainProvider.get());
    }

    @Override
    public void inject(AppAlarmCallbackReceiver receiver) {
      injectAppAlarmCallbackReceiver(receiver);
    }

    /**
     * Six fields are set here. Five use cases are built locally and the playback-state use case is
     * taken from the root component, so it is built by different code than its siblings.
     */
    private AppAlarmCallbackReceiver injectAppAlarmCallbackReceiver(
        AppAlarmCallbackReceiver instance) {
      AppAlarmCallbackReceiver_MembersInjector.injectPlayerInitializeUseCase(instance, playerInitializeUseCase());
      AppAlarmCallbackReceiver_MembersInjector.injectPlayerToggleLiveUseCase(instance, playerToggleLiveUseCase());
      AppAlarmCallbackReceiver_MembersInjector.injectPlayerStartLiveUseCase(instance, playerStartLiveUseCase());
      AppAlarmCallbackReceiver_MembersInjector.injectPlayerIsPlayingUseCase(instance, playerIsPlayingUseCase());
      AppAlarmCallbackReceiver_MembersInjector.injectGetPlayerStateUseCase(instance, getPlayerStateUseCase());
      AppAlarmCallbackReceiver_MembersInjector.injectGetPlayerPlaybackStateUseCase(instance, applicationComponent.getPlayerPlaybackStateUseCase());
      return instance;
    }
  }

  /**
   * Wires the article details fragment: view model factory, markdown renderer and navigator.
   */
  private static final class ArticleDetailsFragmentSubcomponentImpl implements FragmentModule_BindArticleDetailsFragment.ArticleDetailsFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final ArticleDetailsFragmentSubcomponentImpl articleDetailsFragmentSubcomponentImpl = this;

    private ArticleDetailsFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        ArticleDetailsFragment fragment) {
      this.applicationComponent = applicationComponent;

    }

    /**
     * The use case is made with a no-argument factory and gets its repository by field injection
     * afterwards. It must not be used before injectArticleDetailsUseCase has run.
     */
    private ArticleDetailsUseCase articleDetailsUseCase() {
      return injectArticleDetailsUseCase(ArticleDetailsUseCase_Factory.newInstance());
    }

    private UpdateLastArticleReadUseCase updateLastArticleReadUseCase() {
      return new UpdateLastArticleReadUseCase((CrashlyticsRepository) applicationComponent.provideCrashlyticsRepositoryProvider.get());
    }

    private ArticleDetailsViewModel.ArticleDetailsViewModelFactory articleDetailsViewModelFactory() {
      // The root's application object is passed as the first argument, not the context provider
      // used by other screens. A new ArticleDetailsUseCase and UpdateLastArticleReadUseCase are
      // created for every factory.
      return new ArticleDetailsViewModel.ArticleDetailsViewModelFactory(applicationComponent.application, (CoroutineDispatcherProvider) applicationComponent.provideCoroutineDispatcherProvider.get(), articleDetailsUseCase(), (ObservableMarkdownRenderer) applicationComponent.provideMarkdownRendererProvider.get(), updateLastArticleReadUseCase());
    }

    @Override
    public void inject(ArticleDetailsFragment fragment) {
      injectArticleDetailsFragment(fragment);
    }

    /**
     * Sets the proximity repository on an already constructed use case and returns the same
     * instance for chaining.
     */
    private ArticleDetailsUseCase injectArticleDetailsUseCase(
        ArticleDetailsUseCase instance) {
      ArticleDetailsUseCase_MembersInjector.injectProximityRepository(instance, (ProximityRepository) applicationComponent.provideProximityRepositoryProvider.get());
      return instance;
    }

    private ArticleDetailsFragment injectArticleDetailsFragment(
        ArticleDetailsFragment instance) {
      // The view model factory is injected before the renderer. Both the factory and the fragment
      // call the markdown renderer provider separately, so they share one renderer only if that
      // provider is scoped.
      ArticleDetailsFragment_MembersInjector.injectViewmodelFactory(instance, articleDetailsViewModelFactory());
      ArticleDetailsFragment_MembersInjector.injectMarkdownRenderer(instance, (ObservableMarkdownRenderer) applicationComponent.provideMarkdownRendererProvider.get());
      ArticleDetailsFragment_MembersInjector.injectNavigator(instance, (MainNavigator) applicationComponent.provideMainNavigatorProvider.get());
      return instance;
    }
  }

  /**
   * Wires the event list fragment with a navigator and a view model factory.
   */
  private static final class EventListFragmentSubcomponentImpl implements FragmentModule_BindEventListFragment.EventListFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final EventListFragmentSubcomponentImpl eventListFragmentSubcomponentImpl = this;

    private EventListFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        EventListFragment fragment) {
      this.applicationComponent = applicationComponent;

    }

    private GetDepartmentRegionUseCase getDepartmentRegionUseCase() {
      return new GetDepartmentRegionUseCase((DepartmentRepository) applicationComponent.provideDepartmentRepositoryProvider.get());
    }

    /**
     * Takes both a time repository and an event repository, so region filtering can depend on the
     * current time.
     */
    private GetEventByRegionUseCase getEventByRegionUseCase() {
      return new GetEventByRegionUseCase((TimeRepository) applicationComponent.provideTimeRepositoryProvider.get(), (EventRepository) applicationComponent.provideEventRepositoryProvider.get());
    }

    private EventListViewModel.EventListViewModelFactory eventListViewModelFactory() {
      // Context comes from the context provider here, unlike the article screen, which passes the
      // application object directly.
      return new EventListViewModel.EventListViewModelFactory((Context) applicationComponent.provideContextProvider.get(), getDepartmentRegionUseCase(), getEventByRegionUseCase(), applicationComponent.getTimeUseCase(), (ScreenDisplayBinding) applicationComponent.provideScreenDisplayBindingProvider.get(), (CoroutineDispatcherProvider) applicationComponent.provideCoroutineDispatcherProvider.get());
    }

    @Override
    public void inject(EventListFragment fragment) {
      injectEventListFragment(fragment);
    }

    private EventListFragment injectEventListFragment(EventListFragment instance) {
      EventListFragment_MembersInjector.injectNavigator(instance, (MainNavigator) applicationComponent.provideMainNavigatorProvider.get());
      EventListFragment_MembersInjector.injectViewModelFactory(instance, eventListViewModelFactory());
      return instance;
    }
  }

  /**
   * Wires the sudoku lobby fragment with a navigator and a view model factory.
   */
  private static final class SudokuLobbyFragmentSubcomponentImpl implements FragmentModule_BindSudokuLobbyFragment.SudokuLobbyFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final SudokuLobbyFragmentSubcomponentImpl sudokuLobbyFragmentSubcomponentImpl = this;

    private SudokuLobbyFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        SudokuLobbyFragment fragment) {
      this.applicationComponent = applicationComponent;

    }

    /**
     * A new resume use case is built per factory, wrapping the shared SudokuDomain from the root
     * provider.
     */
    private ResumeSudokuGameUseCase resumeSudokuGameUseCase() {
      return new ResumeSudokuGameUseCase((SudokuDomain) applicationComponent.provideSudokuDomainProvider.get());
    }

    private SudokuLobbyViewModel.SudokuLobbyViewModelFactory sudokuLobbyViewModelFactory() {
      return new SudokuLobbyViewModel.SudokuLobbyViewModelFactory((ScreenDisplayBinding) applicationComponent.provideScreenDisplayBindingProvider.get(), resumeSudokuGameUseCase(), (CoroutineDispatcherProvider) applicationComponent.provideCoroutineDispatcherProvider.get());
    }

    @Override
    public void inject(SudokuLobbyFragment fragment) {
      injectSudokuLobbyFragment(fragment);
    }

    private SudokuLobbyFragment injectSudokuLobbyFragment(SudokuLobbyFragment instance) {
      SudokuLobbyFragment_MembersInjector.injectNavigator(instance, (MainNavigator) applicationComponent.provideMainNavigatorProvider.get());
      SudokuLobbyFragment_MembersInjector.injectViewModelFactory(instance, sudokuLobbyViewModelFactory());
      return instance;
    }
  }

  /**
   * Builds the horoscope list screen's whole use case tree on each injection. Every helper creates
   * new objects, so two fragments never share use cases.
   */
  private static final class HoroscopeListFragmentSubcomponentImpl implements FragmentModule_BindHoroscopeListFragment.HoroscopeListFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final HoroscopeListFragmentSubcomponentImpl horoscopeListFragmentSubcomponentImpl = this;

    private HoroscopeListFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        HoroscopeListFragment fragment) {
      this.applicationComponent = applicationComponent;

    }

    private FetchStationUseCase fetchStationUseCase() {
      return new FetchStationUseCase((StationRepository) applicationComponent.provideStationRepositoryProvider.get());
    }

    /**
     * Needs the root's remote config use case as well as the repository. Folder fetching therefore
     * depends on both.
     */
    private FetchHoroscopeFolderUseCase fetchHoroscopeFolderUseCase() {
      return new FetchHoroscopeFolderUseCase(applicationComponent.remoteConfigUseCase(), (HoroscopeRepository) applicationComponent.provideHoroscopeRepositoryProvider.get());
    }

    private FetchHoroscopeFolderArticlesUseCase fetchHoroscopeFolderArticlesUseCase() {
      return new FetchHoroscopeFolderArticlesUseCase((HoroscopeRepository) applicationComponent.provideHoroscopeRepositoryProvider.get());
    }

    /**
     * Composes three fetch use cases, each built fresh by its helper. Calling this twice yields
     * two independent trees over the same repository providers.
     */
    private FetchHoroscopeListPageUseCase fetchHoroscopeListPageUseCase() {
      return new FetchHoroscopeListPageUseCase(fetchStationUseCase(), fetchHoroscopeFolderUseCase(), fetchHoroscopeFolderArticlesUseCase());
    }

    private ObserveHoroscopeArticlesListUseCase observeHoroscopeArticlesListUseCase() {
      return new ObserveHoroscopeArticlesListUseCase((HoroscopeRepository) applicationComponent.provideHoroscopeRepositoryProvider.get());
    }

    private ObserveHoroscopeFolderUseCase observeHoroscopeFolderUseCase() {
      return new ObserveHoroscopeFolderUseCase((HoroscopeRepository) applicationComponent.provideHoroscopeRepositoryProvider.get());
    }

    /**
     * The observe side mirrors the fetch side: articles and folder use cases combined into one
     * page-level use case.
     */
    private ObserveHoroscopeListPageUseCase observeHoroscopeListPageUseCase() {
      return new ObserveHoroscopeListPageUseCase(observeHoroscopeArticlesListUseCase(), observeHoroscopeFolderUseCase());
    }

    /**
     * The mapper takes a Context from the context provider.
     */
    private ItemUiMapper itemUiMapper() {
      return new ItemUiMapper((Context) applicationComponent.provideContextProvider.get());
    }

    private HoroscopeListViewModel.HoroscopeListViewModelFactory horoscopeListViewModelFactory() {
      return new HoroscopeListViewModel.HoroscopeListViewModelFactory(fetchHoroscopeListPageUseCase(), observeHoroscopeListPageUseCase(), itemUiMapper(), (ScreenDisplayBinding) applicationComponent.provideScreenDisplayBindingProvider.get(), (CoroutineDispatcherProvider) applicationComponent.provideCoroutineDispatcherProvider.get());
    }

    /**
     * Device access comes from the root's deviceDomain() method rather than from a provider field.
     */
    private ScreenReaderEnabledUseCase screenReaderEnabledUseCase() {
      return new ScreenReaderEnabledUseCase(applicationComponent.deviceDomain());
    }

    @Override
    public void inject(HoroscopeListFragment fragment) {
      injectHoroscopeListFragment(fragment);
    }

    /**
     * Four fields are set: view model factory, navigator, screen reader use case and the shared
     * Markwon instance from the root provider.
     */
    private HoroscopeListFragment injectHoroscopeListFragment(HoroscopeListFragment instance) {
      HoroscopeListFragment_MembersInjector.injectViewmodelFactory(instance, horoscopeListViewModelFactory());
      HoroscopeListFragment_MembersInjector.injectNavigator(instance, (MainNavigator) applicationComponent.provideMainNavigatorProvider.get());
      HoroscopeListFragment_MembersInjector.injectScreenReaderUseCase(instance, screenReaderEnabledUseCase());
      HoroscopeListFragment_MembersInjector.injectMarkwon(instance, (Markwon) applicationComponent.provideMarkwonProvider.get());
      return instance;
    }
  }

  /**
   * Horoscope detail subcomponent. It builds its own FetchStationUseCase rather than sharing the
   * list subcomponent's instance.
   */
  private static final class HoroscopeFragmentSubcomponentImpl implements FragmentModule_BindHoroscopeFragment.HoroscopeFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final HoroscopeFragmentSubcomponentImpl horoscopeFragmentSubcomponentImpl = this;

    private HoroscopeFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        HoroscopeFragment fragment) {
      this.applicationComponent = applicationComponent;

    }

    private FetchStationUseCase fetchStationUseCase() {
      return new FetchStationUseCase((StationRepository) applicationComponent.provideStationRepositoryProvider.get());
    }

    /**
     * Depends only on the horoscope repository from the root provider.
     */
    private FetchHoroscopeDiffusionsUseCase fetchHoroscopeDiffusionsUseCase() {
      return new FetchHoroscopeDiffusionsUseCase((HoroscopeRepository) applicationComponent.provideHoroscopeRepositoryProvider.get());
    }
  }
}
