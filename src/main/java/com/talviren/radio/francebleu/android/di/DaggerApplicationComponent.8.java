package com.talviren.radio.francebleu.android.di;

import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindFolderFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindFolderViewPagerFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindFolderWebViewFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindForYouOnboardingFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindForYouRegionsFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindProgramGridFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindShowFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindShowsSearchFragment;
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetArticleUseCase;
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetProgramGridNextUseCase;
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetProgramGridUseCase;
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackFavoriteShowsUseCase;
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackRegionsUseCase;
import com.talviren.radio.francebleu.android.domain.device.usecase.ScreenReaderEnabledUseCase;
import com.talviren.radio.francebleu.android.domain.favorites.CheckIsFavoriteUseCase;
import com.talviren.radio.francebleu.android.domain.favorites.GetAllFavoritesUseCase;
import com.talviren.radio.francebleu.android.domain.favorites.ToggleFavoritesUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.GetPlayerPlaybackStateUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerInitializeUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerToggleAodUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerToggleDiffusionUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerToggleLiveUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerTogglePlaylistUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.ToggleStepUseCase;
import com.talviren.radio.francebleu.android.domain.regions.usecase.GetListOfRegionsUseCase;
import com.talviren.radio.francebleu.android.domain.regions.usecase.GetListOfSelectedRegionsUseCase;
import com.talviren.radio.francebleu.android.domain.regions.usecase.SetListOfRegionsUseCase;
import com.talviren.radio.francebleu.android.domain.share.usecase.HandleArticleEmailShareUseCase;
import com.talviren.radio.francebleu.android.domain.share.usecase.HandleArticleFacebookShareUseCase;
import com.talviren.radio.francebleu.android.domain.share.usecase.HandleArticleGenericShareUseCase;
import com.talviren.radio.francebleu.android.domain.share.usecase.HandleArticleTwitterShareUseCase;
import com.talviren.radio.francebleu.android.domain.share.usecase.ShareAvailabilityUseCase;
import com.talviren.radio.francebleu.android.domain.station.usecase.GetStationUseCase;
import com.talviren.radio.francebleu.android.present.screen.article.ArticleUseCases;
import com.talviren.radio.francebleu.android.present.screen.folders.FolderFragment;
import com.talviren.radio.francebleu.android.present.screen.folders.FolderFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.folders.FolderViewPagerFragment;
import com.talviren.radio.francebleu.android.present.screen.folders.FolderViewPagerFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.folders.FolderWebViewFragment;
import com.talviren.radio.francebleu.android.present.screen.folders.FolderWebViewFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.home.regional.ForYouOnboardingFragment;
import com.talviren.radio.francebleu.android.present.screen.home.regional.ForYouOnboardingFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.home.regional.ForYouRegionsFragment;
import com.talviren.radio.francebleu.android.present.screen.home.regional.ForYouRegionsFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.home.regional.ForYouRegionsViewModel;
import com.talviren.radio.francebleu.android.present.screen.programGrid.ProgramGridFragment;
import com.talviren.radio.francebleu.android.present.screen.programGrid.ProgramGridUseCases;
import com.talviren.radio.francebleu.android.present.screen.programGrid.ProgramGridUseCases_Factory;
import com.talviren.radio.francebleu.android.present.screen.show.ShowFragment;
import com.talviren.radio.francebleu.android.present.screen.show.ShowFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.show.ShowViewModel;
import com.talviren.radio.francebleu.android.present.screen.showsSearch.ShowsSearchFragment;
import com.talviren.radio.francebleu.android.present.screen.showsSearch.ShowsSearchFragment_MembersInjector;

/**
 * Application-wide Dagger component. Each nested class serves one fragment type and reads its
 * dependencies from this object's provider fields through its own applicationComponent reference,
 * so those fields must be set before any fragment is injected.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private final DaggerApplicationComponent applicationComponent = this;

  /**
   * Each helper here builds a new use case on every call. Only the domain object comes from the
   * parent, through the station, player or actuality providers.
   */
  private static final class ProgramGridFragmentSubcomponentImpl implements FragmentModule_BindProgramGridFragment.ProgramGridFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final ProgramGridFragmentSubcomponentImpl programGridFragmentSubcomponentImpl = this;

    /**
     * The parent is kept so providers are read when a helper runs, not when this object is built.
     * The fragment argument is not stored.
     */
    private ProgramGridFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        ProgramGridFragment programGridFragmentInstance) {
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

    private PlayerToggleLiveUseCase playerToggleLiveUseCase() {
      return new PlayerToggleLiveUseCase(applicationComponent.providePlayerDomainProvider.get());
    }

    private GetProgramGridUseCase getProgramGridUseCase() {
      return new GetProgramGridUseCase(applicationComponent.provideActualityDomainProvider.get());
    }

    private GetProgramGridNextUseCase getProgramGridNextUseCase() {
      return new GetProgramGridNextUseCase(applicationComponent.provideActualityDomainProvider.get());
    }

    private ToggleStepUseCase toggleStepUseCase() {
      return new ToggleStepUseCase(applicationComponent.providePlayerDomainProvider.get());
    }

    private PlayerToggleDiffusionUseCase playerToggleDiffusionUseCase() {
      return new PlayerToggleDiffusionUseCase(applicationComponent.providePlayerDomainProvider.get());
    }

    private PlayerTogglePlaylistUseCase playerTogglePlaylistUseCase() {
      return new PlayerTogglePlaylistUseCase(applicationComponent.providePlayerDomainProvider.get());
    }

    private ProgramGridUseCases programGridUseCases() {
      return injectProgramGridUseCases(ProgramGridUseCases_Factory.newInstance());
    }
  }

  /**
   * Builds the ShowFragment graph. Nothing is cached, so each helper call, and each inject, yields
   * new use-case objects around whatever the parent providers return.
   */
  private static final class ShowFragmentSubcomponentImpl implements FragmentModule_BindShowFragment.ShowFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final ShowFragmentSubcomponentImpl showFragmentSubcomponentImpl = this;

    /**
     * Only the parent reference is kept. The fragment passed here plays no part in what inject
     * later supplies.
     */
    private ShowFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        ShowFragment showFragmentInstance) {
      this.applicationComponent = applicationComponent;
    }

    private ToggleFavoritesUseCase toggleFavoritesUseCase() {
      return new ToggleFavoritesUseCase(applicationComponent.provideFavoriteRepositoryProvider.get());
    }

    private CheckIsFavoriteUseCase checkIsFavoriteUseCase() {
      return new CheckIsFavoriteUseCase(applicationComponent.provideFavoriteRepositoryProvider.get());
    }

    private GetAllFavoritesUseCase getAllFavoritesUseCase() {
      return new GetAllFavoritesUseCase(applicationComponent.provideFavoriteRepositoryProvider.get());
    }

    /**
     * The GetAllFavoritesUseCase passed in is created just for this tracker. It is a separate
     * object from any other favorites use case built in this class.
     */
    private TrackFavoriteShowsUseCase trackFavoriteShowsUseCase() {
      return new TrackFavoriteShowsUseCase(applicationComponent.provideAnalyticDomainProvider.get(), applicationComponent.provideActualityDomainProvider.get(), getAllFavoritesUseCase());
    }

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

    /**
     * Arguments are positional and must follow the ArticleUseCases constructor order: article
     * lookup, share availability, Facebook, Twitter, email, generic share, then AOD toggle.
     */
    private ArticleUseCases articleUseCases() {
      return new ArticleUseCases(getArticleUseCase(), shareAvailabilityUseCase(), handleArticleFacebookShareUseCase(), handleArticleTwitterShareUseCase(), handleArticleEmailShareUseCase(), handleArticleGenericShareUseCase(), playerToggleAodUseCase());
    }

    private PlayerTogglePlaylistUseCase playerTogglePlaylistUseCase() {
      return new PlayerTogglePlaylistUseCase(applicationComponent.providePlayerDomainProvider.get());
    }

    private GetPlayerPlaybackStateUseCase getPlayerPlaybackStateUseCase() {
      return new GetPlayerPlaybackStateUseCase(applicationComponent.providePlayerDomainProvider.get());
    }

    /**
     * Twelve positional arguments mixing parent providers and local helpers. Their order must
     * match the ShowViewModelFactory constructor. A new factory, with new use cases, is built each
     * time this is called.
     */
    private ShowViewModel.ShowViewModelFactory showViewModelFactory() {
      return new ShowViewModel.ShowViewModelFactory(applicationComponent.provideContextProvider.get(), applicationComponent.provideShowUseCaseProvider.get(), applicationComponent.provideMainNavigatorProvider.get(), toggleFavoritesUseCase(), checkIsFavoriteUseCase(), applicationComponent.provideScreenDisplayBindingProvider.get(), applicationComponent.trackClickUseCase(), trackFavoriteShowsUseCase(), articleUseCases(), playerTogglePlaylistUseCase(), getPlayerPlaybackStateUseCase(), applicationComponent.provideCoroutineDispatcherProvider.get());
    }

    @Override
    public void inject(ShowFragment showFragment) {
     injectShowFragment(showFragment);
    }

    /**
     * Calls articleUseCases() here and again inside showViewModelFactory(). The fragment and its
     * view-model factory therefore hold two distinct ArticleUseCases objects, each wrapping its
     * own share and player use cases.
     */
    private ShowFragment injectShowFragment(ShowFragment instance) {
     ShowFragment_MembersInjector.injectShowViewModelFactory(instance, showViewModelFactory());
     // The same provider also feeds the view-model factory above. Whether both receive one shared
     // binding depends on how the parent provider is scoped.
     ShowFragment_MembersInjector.injectScreenDisplayBinding(instance, applicationComponent.provideScreenDisplayBindingProvider.get());
     ShowFragment_MembersInjector.injectArticleUseCases(instance, articleUseCases());
     return instance;
    }
  }

  /**
   * Everything for ShowsSearchFragment comes straight from parent providers. No local use cases
   * are built, unlike the Show and region screens.
   */
  private static final class ShowsSearchFragmentSubcomponentImpl implements FragmentModule_BindShowsSearchFragment.ShowsSearchFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final ShowsSearchFragmentSubcomponentImpl showsSearchFragmentSubcomponentImpl = this;

    private ShowsSearchFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        ShowsSearchFragment showsSearchFragmentInstance) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(ShowsSearchFragment showsSearchFragment) {
     injectShowsSearchFragment(showsSearchFragment);
    }

    private ShowsSearchFragment injectShowsSearchFragment(ShowsSearchFragment instance) {
     // The view-model factory is taken from the parent provider instead of being built per
     // injection. Its lifetime follows that provider, not this fragment.
     ShowsSearchFragment_MembersInjector.injectViewModelFactory(instance, applicationComponent.provideShowsViewModelFactoryProvider.get());
     ShowsSearchFragment_MembersInjector.injectNavigator(instance, applicationComponent.provideMainNavigatorProvider.get());
     ShowsSearchFragment_MembersInjector.injectScreenDisplayBinding(instance, applicationComponent.provideScreenDisplayBindingProvider.get());
     return instance;
    }
  }

  /**
   * Injects only the view-pager view-model factory, taken from the parent provider.
   */
  private static final class FolderViewPagerFragmentSubcomponentImpl implements FragmentModule_BindFolderViewPagerFragment.FolderViewPagerFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final FolderViewPagerFragmentSubcomponentImpl folderViewPagerFragmentSubcomponentImpl = this;

    private FolderViewPagerFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        FolderViewPagerFragment folderViewPagerFragmentInstance) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(FolderViewPagerFragment folderViewPagerFragment) {
     injectFolderViewPagerFragment(folderViewPagerFragment);
    }

    private FolderViewPagerFragment injectFolderViewPagerFragment(FolderViewPagerFragment instance) {
     FolderViewPagerFragment_MembersInjector.injectFolderViewPagerViewPagerViewModelFactory(instance, applicationComponent.provideFolderViewPagerViewModelFactoryProvider.get());
     return instance;
    }
  }

  /**
   * Builds the FolderFragment graph. The screen-reader use case is local; the view-model factory
   * and Markwon instance come from parent providers.
   */
  private static final class FolderFragmentSubcomponentImpl implements FragmentModule_BindFolderFragment.FolderFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final FolderFragmentSubcomponentImpl folderFragmentSubcomponentImpl = this;

    private FolderFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        FolderFragment folderFragmentInstance) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Reads the device domain through the parent's deviceDomain() method rather than a provider
     * field. Each call constructs a new ScreenReaderEnabledUseCase around its result.
     */
    private ScreenReaderEnabledUseCase screenReaderEnabledUseCase() {
      return new ScreenReaderEnabledUseCase(applicationComponent.deviceDomain());
    }

    @Override
    public void inject(FolderFragment folderFragment) {
     injectFolderFragment(folderFragment);
    }

    /**
     * Three independent field writes. Calling inject again on the same fragment overwrites them,
     * giving it a new screen-reader use case.
     */
    private FolderFragment injectFolderFragment(FolderFragment instance) {
     FolderFragment_MembersInjector.injectFolderViewModelFactory(instance, applicationComponent.provideFolderViewModelFactoryProvider.get());
     FolderFragment_MembersInjector.injectScreenReaderUseCase(instance, screenReaderEnabledUseCase());
     FolderFragment_MembersInjector.injectMarkwon(instance, applicationComponent.provideMarkwonProvider.get());
     return instance;
    }
  }

  /**
   * Injects only the web-view view-model factory, taken from the parent provider.
   */
  private static final class FolderWebViewFragmentSubcomponentImpl implements FragmentModule_BindFolderWebViewFragment.FolderWebViewFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final FolderWebViewFragmentSubcomponentImpl folderWebViewFragmentSubcomponentImpl = this;

    private FolderWebViewFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        FolderWebViewFragment folderWebViewFragmentInstance) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(FolderWebViewFragment folderWebViewFragment) {
     injectFolderWebViewFragment(folderWebViewFragment);
    }

    private FolderWebViewFragment injectFolderWebViewFragment(FolderWebViewFragment instance) {
     FolderWebViewFragment_MembersInjector.injectFolderWebViewViewModelFactory(instance, applicationComponent.provideFolderWebViewViewModelFactoryProvider.get());
     return instance;
    }
  }

  /**
   * Onboarding needs only navigation and screen-display binding, both from parent providers.
   */
  private static final class ForYouOnboardingFragmentSubcomponentImpl implements FragmentModule_BindForYouOnboardingFragment.ForYouOnboardingFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final ForYouOnboardingFragmentSubcomponentImpl forYouOnboardingFragmentSubcomponentImpl = this;

    private ForYouOnboardingFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        ForYouOnboardingFragment forYouOnboardingFragmentInstance) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(ForYouOnboardingFragment forYouOnboardingFragment) {
     injectForYouOnboardingFragment(forYouOnboardingFragment);
    }

    private ForYouOnboardingFragment injectForYouOnboardingFragment(
        ForYouOnboardingFragment instance) {
     ForYouOnboardingFragment_MembersInjector.injectNavigator(instance, applicationComponent.provideMainNavigatorProvider.get());
     ForYouOnboardingFragment_MembersInjector.injectScreenDisplayBinding(instance, applicationComponent.provideScreenDisplayBindingProvider.get());
     return instance;
    }
  }

  /**
   * Builds the region-selection graph. The get, set and selected-list use cases each wrap whatever
   * the regions repository provider returns at call time.
   */
  private static final class ForYouRegionsFragmentSubcomponentImpl implements FragmentModule_BindForYouRegionsFragment.ForYouRegionsFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private ForYouRegionsFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        ForYouRegionsFragment forYouRegionsFragmentInstance) {
      this.applicationComponent = applicationComponent;
    }

    private GetListOfRegionsUseCase getListOfRegionsUseCase() {
      return new GetListOfRegionsUseCase(applicationComponent.provideRegionsRepositoryProvider.get());
    }

    private SetListOfRegionsUseCase setListOfRegionsUseCase() {
      return new SetListOfRegionsUseCase(applicationComponent.provideRegionsRepositoryProvider.get());
    }

    private GetListOfSelectedRegionsUseCase getListOfSelectedRegionsUseCase() {
      return new GetListOfSelectedRegionsUseCase(applicationComponent.provideRegionsRepositoryProvider.get());
    }

    /**
     * The tracker receives its own GetListOfSelectedRegionsUseCase, distinct from any other built
     * in this class.
     */
    private TrackRegionsUseCase trackRegionsUseCase() {
      return new TrackRegionsUseCase(applicationComponent.provideAnalyticDomainProvider.get(), getListOfSelectedRegionsUseCase());
    }

    /**
     * Positional arguments must follow the ForYouRegionsViewModelFactory constructor order: list,
     * set, tracking, dispatcher. Every call builds a new factory and new use cases.
     */
    private ForYouRegionsViewModel.ForYouRegionsViewModelFactory forYouRegionsViewModelFactory() {
      return new ForYouRegionsViewModel.ForYouRegionsViewModelFactory(getListOfRegionsUseCase(), setListOfRegionsUseCase(), trackRegionsUseCase(), applicationComponent.provideCoroutineDispatcherProvider.get());
    }

    @Override
    public void inject(ForYouRegionsFragment forYouRegionsFragment) {
     injectForYouRegionsFragment(forYouRegionsFragment);
    }

    /**
     * Navigator and binding come from parent providers, while the view-model factory is assembled
     * here. A repeated inject replaces the fragment's factory with a new one.
     */
    private ForYouRegionsFragment injectForYouRegionsFragment(ForYouRegionsFragment instance) {
     ForYouRegionsFragment_MembersInjector.injectNavigator(instance, applicationComponent.provideMainNavigatorProvider.get());
     ForYouRegionsFragment_MembersInjector.injectScreenDisplayBinding(instance, applicationComponent.provideScreenDisplayBindingProvider.get());
     ForYouRegionsFragment_MembersInjector.injectViewModelFactory(instance, forYouRegionsViewModelFactory());
     return instance;
    }
  }
}
