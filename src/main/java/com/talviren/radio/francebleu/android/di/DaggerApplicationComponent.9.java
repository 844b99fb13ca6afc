package com.talviren.radio.francebleu.android.di;

import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindArticleFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindDiffusionFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindProgramGridFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindProgramGridViewPagerFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindReplayFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindSettingsFragment;
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetArticleUseCase;
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetDataByUuidUseCase;
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetDiffusionUseCase;
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetEventUseCase;
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetReplayActualitiesUseCase;
import com.talviren.radio.francebleu.android.domain.crashlytics.usecase.UpdateLastArticleReadUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.GetPlayerPlaybackStateUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerInitializeUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerToggleAodUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerToggleDiffusionUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerTogglePlaylistUseCase;
import com.talviren.radio.francebleu.android.domain.program.GetProgramGridViewPagerUseCase;
import com.talviren.radio.francebleu.android.domain.share.usecase.HandleArticleEmailShareUseCase;
import com.talviren.radio.francebleu.android.domain.share.usecase.HandleArticleFacebookShareUseCase;
import com.talviren.radio.francebleu.android.domain.share.usecase.HandleArticleGenericShareUseCase;
import com.talviren.radio.francebleu.android.domain.share.usecase.HandleArticleTwitterShareUseCase;
import com.talviren.radio.francebleu.android.domain.share.usecase.HandleDiffusionEmailShareUseCase;
import com.talviren.radio.francebleu.android.domain.share.usecase.HandleDiffusionFacebookShareUseCase;
import com.talviren.radio.francebleu.android.domain.share.usecase.HandleDiffusionGenericShareUseCase;
import com.talviren.radio.francebleu.android.domain.share.usecase.HandleDiffusionTwitterShareUseCase;
import com.talviren.radio.francebleu.android.domain.share.usecase.ShareAvailabilityUseCase;
import com.talviren.radio.francebleu.android.domain.station.usecase.GetStationUseCase;
import com.talviren.radio.francebleu.android.present.screen.article.ArticleFragment;
import com.talviren.radio.francebleu.android.present.screen.article.ArticleFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.article.ArticleUseCases;
import com.talviren.radio.francebleu.android.present.screen.article.ArticleViewModel;
import com.talviren.radio.francebleu.android.present.screen.diffusion.DiffusionFragment;
import com.talviren.radio.francebleu.android.present.screen.diffusion.DiffusionFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.diffusion.DiffusionUseCases;
import com.talviren.radio.francebleu.android.present.screen.diffusion.DiffusionViewModel;
import com.talviren.radio.francebleu.android.present.screen.diffusion.mapper.DiffusionToUiMapper;
import com.talviren.radio.francebleu.android.present.screen.home.replay.ReplayFragment;
import com.talviren.radio.francebleu.android.present.screen.programGrid.ProgramGridFragment;
import com.talviren.radio.francebleu.android.present.screen.programGrid.ProgramGridFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.programGrid.ProgramGridUseCases;
import com.talviren.radio.francebleu.android.present.screen.programGrid.ProgramGridUseCases_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.programGrid.ProgramGridViewModel;
import com.talviren.radio.francebleu.android.present.screen.programGrid.ProgramGridViewPagerFragment;
import com.talviren.radio.francebleu.android.present.screen.programGrid.ProgramGridViewPagerFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.programGrid.ProgramGridViewPagerViewModel;
import com.talviren.radio.francebleu.android.present.screen.settings.fragment.SettingsFragment;
import com.talviren.radio.francebleu.android.present.screen.settings.fragment.SettingsFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.settings.fragment.SettingsViewModel;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private final DaggerApplicationComponent applicationComponent = this;

  /**
   * Static, so it holds no hidden reference to the outer component. The parent is passed in
   * explicitly and is the only route to shared dependencies.
   */
  private static final class ProgramGridFragmentSubcomponentImpl implements FragmentModule_BindProgramGridFragment.ProgramGridFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    /**
     * Keeps only the parent component. Every dependency is resolved through it when inject runs,
     * not when this object is built.
     */
    private ProgramGridFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        ProgramGridFragment programGridFragment) {
      this.applicationComponent = applicationComponent;

    }

    /**
     * A new factory is built on each call, and the provider values it captures are read at that
     * moment. If a provider is scoped, those values are the shared instances; otherwise they are
     * fresh ones.
     */
    private ProgramGridViewModel.ProgramGridViewModelFactory programGridViewModelFactory() {
      // remoteConfigUseCase() is a method on the parent rather than a provider field. Whether
      // repeated calls share an instance depends on that method.
      return new ProgramGridViewModel.ProgramGridViewModelFactory(applicationComponent.provideContextProvider.get(), programGridUseCases(), applicationComponent.programGridMapperProvider.get(), applicationComponent.provideScreenDisplayBindingProvider.get(), applicationComponent.remoteConfigUseCase(), applicationComponent.provideCoroutineDispatcherProvider.get());
    }

    /**
     * Fills fields on the given fragment and returns nothing. The fragment's navigator, factory
     * and application stay unset until this has run.
     */
    @Override
    public void inject(ProgramGridFragment programGridFragment) {
      injectProgramGridFragment(programGridFragment);
    }

    /**
     * Sets the use case fields one by one and returns the same instance so the call can be
     * chained. Each argument comes from a helper call, so every injection receives its own use
     * case objects.
     */
    private ProgramGridUseCases injectProgramGridUseCases(ProgramGridUseCases instance) {
      ProgramGridUseCases_MembersInjector.injectGetStationUseCase(instance, getStationUseCase());
      ProgramGridUseCases_MembersInjector.injectPlayerInitializeUseCase(instance, playerInitializeUseCase());
      ProgramGridUseCases_MembersInjector.injectGetPlayerPlaybackStateUseCase(instance, getPlayerPlaybackStateUseCase());
      ProgramGridUseCases_MembersInjector.injectPlayerToggleLiveUseCase(instance, playerToggleLiveUseCase());
      ProgramGridUseCases_MembersInjector.injectGetProgramGridUseCase(instance, getProgramGridUseCase());
      ProgramGridUseCases_MembersInjector.injectGetProgramGridNextUseCase(instance, getProgramGridNextUseCase());
      ProgramGridUseCases_MembersInjector.injectToggleStepUseCase(instance, toggleStepUseCase());
      ProgramGridUseCases_MembersInjector.injectPlayerToggleDiffusionUseCase(instance, playerToggleDiffusionUseCase());
      ProgramGridUseCases_MembersInjector.injectPlayerTogglePlaylistUseCase(instance, playerTogglePlaylistUseCase());
      return instance;
    }

    /**
     * The factory is created here, once per injection. A re-created fragment that is injected
     * again gets a new factory rather than the previous one.
     */
    private ProgramGridFragment injectProgramGridFragment(ProgramGridFragment instance) {
      ProgramGridFragment_MembersInjector.injectNavigator(instance, applicationComponent.provideMainNavigatorProvider.get());
      ProgramGridFragment_MembersInjector.injectFactory(instance, programGridViewModelFactory());
      // application is a plain field on the parent, so every fragment in the app receives the same
      // object.
      ProgramGridFragment_MembersInjector.injectApplication(instance, applicationComponent.application);
      return instance;
    }
  }

  /**
   * Holds only the parent component, like the other fragment subcomponents. Its factory needs just
   * a context and a use case.
   */
  private static final class ProgramGridViewPagerFragmentSubcomponentImpl implements FragmentModule_BindProgramGridViewPagerFragment.ProgramGridViewPagerFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final ProgramGridViewPagerFragmentSubcomponentImpl programGridViewPagerFragmentSubcomponentImpl = this;

    private ProgramGridViewPagerFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        ProgramGridViewPagerFragment programGridViewPagerFragment) {
      this.applicationComponent = applicationComponent;

    }

    private ProgramGridViewPagerViewModel.ProgramGridViewPagerViewModelFactory programGridViewPagerViewModelFactory(
        ) {
      // GetProgramGridViewPagerUseCase takes no dependencies. A new one is created every time the
      // factory is built.
      return new ProgramGridViewPagerViewModel.ProgramGridViewPagerViewModelFactory(applicationComponent.provideContextProvider.get(), new GetProgramGridViewPagerUseCase());
    }

    @Override
    public void inject(ProgramGridViewPagerFragment programGridViewPagerFragment) {
      injectProgramGridViewPagerFragment(programGridViewPagerFragment);
    }

    private ProgramGridViewPagerFragment injectProgramGridViewPagerFragment(
        ProgramGridViewPagerFragment instance) {
      ProgramGridViewPagerFragment_MembersInjector.injectFactory(instance, programGridViewPagerViewModelFactory());
      return instance;
    }
  }

  /**
   * Builds the settings screen's dependencies. Consent, privacy and tracking objects are taken
   * from the parent's providers.
   */
  private static final class SettingsFragmentSubcomponentImpl implements FragmentModule_BindSettingsFragment.SettingsFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final SettingsFragmentSubcomponentImpl settingsFragmentSubcomponentImpl = this;

    private SettingsFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        SettingsFragment settingsFragment) {
      this.applicationComponent = applicationComponent;

    }

    private SettingsViewModel.SettingsViewModelFactory settingsViewModelFactory() {
      // The settings view model factory gets only remote config and a dispatcher. Everything else
      // the screen needs is set directly on the fragment.
      return new SettingsViewModel.SettingsViewModelFactory(applicationComponent.remoteConfigUseCase(), applicationComponent.provideCoroutineDispatcherProvider.get());
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    /**
     * Injection order has no data dependency between steps. Each line sets an independent field,
     * and the factory is built last.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectTrackGeolocatedViewScreenUseCase(instance, applicationComponent.trackGeolocalizedViewScreenUseCase());
      SettingsFragment_MembersInjector.injectNavigator(instance, applicationComponent.provideMainNavigatorProvider.get());
      SettingsFragment_MembersInjector.injectDidomi(instance, applicationComponent.provideDidomiProvider.get());
      SettingsFragment_MembersInjector.injectRgpdManager(instance, applicationComponent.provideRgpdRepositoryProvider.get());
      SettingsFragment_MembersInjector.injectApplication(instance, applicationComponent.application);
      SettingsFragment_MembersInjector.injectFactory(instance, settingsViewModelFactory());
      return instance;
    }
  }

  /**
   * Each helper below returns a new use case per call. Only the domain object passed to it comes
   * from the parent, so several use cases may share one domain object while remaining distinct
   * themselves.
   */
  private static final class DiffusionFragmentSubcomponentImpl implements FragmentModule_BindDiffusionFragment.DiffusionFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final DiffusionFragmentSubcomponentImpl diffusionFragmentSubcomponentImpl = this;

    private DiffusionFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        DiffusionFragment diffusionFragment) {
      this.applicationComponent = applicationComponent;

    }

    private GetDiffusionUseCase getDiffusionUseCase() {
      return new GetDiffusionUseCase(applicationComponent.provideActualityDomainProvider.get());
    }

    private GetPlayerPlaybackStateUseCase getPlayerPlaybackStateUseCase() {
      return new GetPlayerPlaybackStateUseCase(applicationComponent.providePlayerDomainProvider.get());
    }

    /**
     * The four share handlers and this availability check are all built on the same share domain
     * provider. Whether they share one instance depends on that provider's scoping.
     */
    private ShareAvailabilityUseCase shareAvailabilityUseCase() {
      return new ShareAvailabilityUseCase(applicationComponent.provideShareDomainProvider.get());
    }

    private PlayerToggleDiffusionUseCase playerToggleDiffusionUseCase() {
      return new PlayerToggleDiffusionUseCase(applicationComponent.providePlayerDomainProvider.get());
    }

    private PlayerTogglePlaylistUseCase playerTogglePlaylistUseCase() {
      return new PlayerTogglePlaylistUseCase(applicationComponent.providePlayerDomainProvider.get());
    }

    private HandleDiffusionFacebookShareUseCase handleDiffusionFacebookShareUseCase() {
      return new HandleDiffusionFacebookShareUseCase(applicationComponent.provideShareDomainProvider.get());
    }

    private HandleDiffusionTwitterShareUseCase handleDiffusionTwitterShareUseCase() {
      return new HandleDiffusionTwitterShareUseCase(applicationComponent.provideShareDomainProvider.get());
    }

    private HandleDiffusionEmailShareUseCase handleDiffusionEmailShareUseCase() {
      return new HandleDiffusionEmailShareUseCase(applicationComponent.provideShareDomainProvider.get());
    }

    private HandleDiffusionGenericShareUseCase handleDiffusionGenericShareUseCase() {
      return new HandleDiffusionGenericShareUseCase(applicationComponent.provideShareDomainProvider.get());
    }

    private PlayerToggleAodUseCase playerToggleAodUseCase() {
      return new PlayerToggleAodUseCase(applicationComponent.providePlayerDomainProvider.get());
    }

    private GetStationUseCase getStationUseCase() {
      return new GetStationUseCase(applicationComponent.provideStationDomainProvider.get());
    }

    /**
     * Arguments are positional and match the DiffusionUseCases constructor order. Because every
     * argument has a distinct type, a misordered list fails to compile instead of mixing up use
     * cases.
     */
    private DiffusionUseCases diffusionUseCases() {
      return new DiffusionUseCases(getDiffusionUseCase(), getPlayerPlaybackStateUseCase(), shareAvailabilityUseCase(), playerToggleDiffusionUseCase(), playerTogglePlaylistUseCase(), handleDiffusionFacebookShareUseCase(), handleDiffusionTwitterShareUseCase(), handleDiffusionEmailShareUseCase(), handleDiffusionGenericShareUseCase(), playerToggleAodUseCase(), applicationComponent.remoteConfigUseCase(), getStationUseCase());
    }

    private DiffusionToUiMapper diffusionToUiMapper() {
      return new DiffusionToUiMapper(applicationComponent.provideContextProvider.get());
    }

    /**
     * The markdown renderer is fetched here for the view model and again at injection for the
     * fragment. The two are the same object only if the provider returns a shared instance.
     */
    private DiffusionViewModel.DiffusionViewModelFactory diffusionViewModelFactory() {
      return new DiffusionViewModel.DiffusionViewModelFactory(diffusionUseCases(), applicationComponent.provideContextProvider.get(), applicationComponent.provideMarkdownRendererProvider.get(), diffusionToUiMapper(), applicationComponent.provideScreenDisplayBindingProvider.get());
    }

    @Override
    public void inject(DiffusionFragment diffusionFragment) {
      injectDiffusionFragment(diffusionFragment);
    }

    /**
     * The factory is built first, which resolves the whole use case graph above on every
     * injection.
     */
    private DiffusionFragment injectDiffusionFragment(DiffusionFragment instance) {
      DiffusionFragment_MembersInjector.injectViewModelFactory(instance, diffusionViewModelFactory());
      DiffusionFragment_MembersInjector.injectMarkdownRenderer(instance, applicationComponent.provideMarkdownRendererProvider.get());
      DiffusionFragment_MembersInjector.injectNavigator(instance, applicationComponent.provideMainNavigatorProvider.get());
      return instance;
    }
  }

  /**
   * Mirrors the diffusion subcomponent for articles. It adds event and UUID lookups and a
   * crash-report hook for the last article read.
   */
  private static final class ArticleFragmentSubcomponentImpl implements FragmentModule_BindArticleFragment.ArticleFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final ArticleFragmentSubcomponentImpl articleFragmentSubcomponentImpl = this;

    private ArticleFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        ArticleFragment articleFragment) {
      this.applicationComponent = applicationComponent;

    }

    /**
     * Article, event and UUID lookups all draw on the actuality domain provider.
     */
    private GetArticleUseCase getArticleUseCase() {
      return new GetArticleUseCase(applicationComponent.provideActualityDomainProvider.get());
    }

    private ShareAvailabilityUseCase shareAvailabilityUseCase() {
      return new ShareAvailabilityUseCase(applicationComponent.provideShareDomainProvider.get());
    }

    private HandleArticleFacebookShareUseCase handleArticleFacebookShareUseCase() {
      return new HandleArticleFacebookShareUseCase(applicationComponent.provideShareDomainProvider.get());
    }

    private HandleArticleTwitterShareUseCase handleArticleTwitterShareUseCase() {
      return new HandleArticleTwitterShareUseCase(applicationComponent.provideShareDomainProvider.get());
    }

    private HandleArticleEmailShareUseCase handleArticleEmailShareUseCase() {
      return new HandleArticleEmailShareUseCase(applicationComponent.provideShareDomainProvider.get());
    }

    private HandleArticleGenericShareUseCase handleArticleGenericShareUseCase() {
      return new HandleArticleGenericShareUseCase(applicationComponent.provideShareDomainProvider.get());
    }

    private PlayerToggleAodUseCase playerToggleAodUseCase() {
      return new PlayerToggleAodUseCase(applicationComponent.providePlayerDomainProvider.get());
    }

    private ArticleUseCases articleUseCases() {
      return new ArticleUseCases(getArticleUseCase(), shareAvailabilityUseCase(), handleArticleFacebookShareUseCase(), handleArticleTwitterShareUseCase(), handleArticleEmailShareUseCase(), handleArticleGenericShareUseCase(), playerToggleAodUseCase());
    }

    private GetEventUseCase getEventUseCase() {
      return new GetEventUseCase(applicationComponent.provideActualityDomainProvider.get());
    }

    private GetDataByUuidUseCase getDataByUuidUseCase() {
      return new GetDataByUuidUseCase(applicationComponent.provideActualityDomainProvider.get());
    }

    /**
     * Backed by the Crashlytics repository provider rather than a domain provider. This is the
     * only use case here that reaches that repository.
     */
    private UpdateLastArticleReadUseCase updateLastArticleReadUseCase() {
      return new UpdateLastArticleReadUseCase(applicationComponent.provideCrashlyticsRepositoryProvider.get());
    }

    /**
     * Takes the application object itself, not a context from the context provider, alongside the
     * use cases and mapper. The argument order must match the factory's constructor.
     */
    private ArticleViewModel.ArticleViewModelFactory articleViewModelFactory() {
      return new ArticleViewModel.ArticleViewModelFactory(applicationComponent.application, articleUseCases(), getEventUseCase(), applicationComponent.provideMarkdownRendererProvider.get(), applicationComponent.articleDetailMapperProvider.get(), applicationComponent.provideScreenDisplayBindingProvider.get(), getDataByUuidUseCase(), updateLastArticleReadUseCase(), applicationComponent.provideCoroutineDispatcherProvider.get());
    }

    @Override
    public void inject(ArticleFragment articleFragment) {
      injectArticleFragment(articleFragment);
    }

    /**
     * Sets the factory, renderer and navigator. The renderer is fetched separately from the one
     * handed to the view model factory.
     */
    private ArticleFragment injectArticleFragment(ArticleFragment instance) {
      ArticleFragment_MembersInjector.injectViewmodelFactory(instance, articleViewModelFactory());
      ArticleFragment_MembersInjector.injectMarkdownRenderer(instance, applicationComponent.provideMarkdownRendererProvider.get());
      ArticleFragment_MembersInjector.injectNavigator(instance, applicationComponent.provideMainNavigatorProvider.get());
      return instance;
    }
  }

  /**
   * Holds only helpers that create use cases for the replay screen. Each call returns a new
   * instance backed by the parent's station, player or actuality domain providers.
   */
  private static final class ReplayFragmentSubcomponentImpl implements FragmentModule_BindReplayFragment.ReplayFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final ReplayFragmentSubcomponentImpl replayFragmentSubcomponentImpl = this;

    private ReplayFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        ReplayFragment replayFragment) {
      this.applicationComponent = applicationComponent;

    }

    private GetStationUseCase getStationUseCase() {
      return new GetStationUseCase(applicationComponent.provideStationDomainProvider.get());
    }

    private PlayerInitializeUseCase playerInitializeUseCase() {
      return new PlayerInitializeUseCase(applicationComponent.providePlayerDomainProvider.get());
    }

    private GetPlayerPlaybackStateUseCase getPlayerPlaybackStateUseCase() {
      return new GetPlayerPlaybackStateUseCase(applicationComponent.providePlayerDomainProvider.get());
    }

    private PlayerTogglePlaylistUseCase playerTogglePlaylistUseCase() {
      return new PlayerTogglePlaylistUseCase(applicationComponent.providePlayerDomainProvider.get());
    }

    /**
     * Uses the actuality domain provider, the same one the article and diffusion lookups use.
     */
    private GetReplayActualitiesUseCase getReplayActualitiesUseCase() {
      return new GetReplayActualitiesUseCase(applicationComponent.provideActualityDomainProvider.get());
    }
  }
}
