package com.talviren.radio.francebleu.android.di;

import com.talviren.radio.francebleu.android.di.modules.bind.ActivityModule_BindAccessibilityActivity;
import com.talviren.radio.francebleu.android.di.modules.bind.ActivityModule_BindAlarmsActivity;
import com.talviren.radio.francebleu.android.di.modules.bind.ActivityModule_BindCreditsActivity;
import com.talviren.radio.francebleu.android.di.modules.bind.ActivityModule_BindMainActivity;
import com.talviren.radio.francebleu.android.di.modules.bind.ActivityModule_BindSettingsActivity;
import com.talviren.radio.francebleu.android.di.modules.bind.ActivityModule_BindStandbyActivity;
import com.talviren.radio.francebleu.android.di.modules.bind.ActivityModule_BindSudokuGameActivity;
import com.talviren.radio.francebleu.android.domain.ads.usecase.GetAdStatusUsecase;
import com.talviren.radio.francebleu.android.domain.ads.usecase.PauseAdUsecase;
import com.talviren.radio.francebleu.android.domain.ads.usecase.StartAdUsecase;
import com.talviren.radio.francebleu.android.domain.analytic.usecase.StartPlayerStateTracking;
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackFavoriteShowsUseCase;
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackPushNotificationOptInUseCase;
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackRegionsUseCase;
import com.talviren.radio.francebleu.android.domain.applink.usecase.HandleAppLinkUseCase;
import com.talviren.radio.francebleu.android.domain.connectivity.usecase.GetConnectivityUseCase;
import com.talviren.radio.francebleu.android.domain.connectivity.usecase.GetConnectivityUseCase_Factory;
import com.talviren.radio.francebleu.android.domain.connectivity.usecase.GetConnectivityUseCase_MembersInjector;
import com.talviren.radio.francebleu.android.domain.crashlytics.usecase.CrashlyticsAppStartChangeUseCase;
import com.talviren.radio.francebleu.android.domain.deeplink.usecase.HandleDeepLinkUseCase;
import com.talviren.radio.francebleu.android.domain.favorites.GetAllFavoritesUseCase;
import com.talviren.radio.francebleu.android.domain.kirby.StartKirbyPlayerTracking;
import com.talviren.radio.francebleu.android.domain.player.usecase.GetPlayerPlaybackStateUseCase;
import com.talviren.radio.francebleu.android.domain.regions.usecase.GetListOfSelectedRegionsUseCase;
import com.talviren.radio.francebleu.android.domain.regions.usecase.IsRegionSelectedUseCase;
import com.talviren.radio.francebleu.android.domain.settings.about.LegalNoticeClickUseCase;
import com.talviren.radio.francebleu.android.domain.share.usecase.GetShareIntentUseCase;
import com.talviren.radio.francebleu.android.domain.standby.usecase.GetStandbyUseCase;
import com.talviren.radio.francebleu.android.domain.standby.usecase.UpdateStandbyUseCase;
import com.talviren.radio.francebleu.android.domain.station.usecase.GetStationUseCase;
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.CheckSudokuErrorsUseCase;
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.CheckSudokuGameVictoryUseCase;
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.ResolveGridUseCase;
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.ResumeSudokuGameUseCase;
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.SaveSudokuGameUseCase;
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.StartNewSudokuGameUseCase;
import com.talviren.radio.francebleu.android.present.screen.alarm.AlarmsActivity;
import com.talviren.radio.francebleu.android.present.screen.alarm.AlarmsActivity_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.main.MainActivity;
import com.talviren.radio.francebleu.android.present.screen.main.MainViewModel;
import com.talviren.radio.francebleu.android.present.screen.settings.SettingsActivity;
import com.talviren.radio.francebleu.android.present.screen.settings.SettingsActivity_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.settings.accessibility.AccessibilityActivity;
import com.talviren.radio.francebleu.android.present.screen.settings.accessibility.AccessibilityActivity_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.settings.accessibility.AccessibilityViewModel;
import com.talviren.radio.francebleu.android.present.screen.settings.credits.CreditsActivity;
import com.talviren.radio.francebleu.android.present.screen.settings.credits.CreditsActivity_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.standby.StandbyActivity;
import com.talviren.radio.francebleu.android.present.screen.standby.StandbyActivity_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.standby.StandbyViewModel;
import com.talviren.radio.francebleu.android.present.screen.sudoku.SudokuGameActivity;
import com.talviren.radio.francebleu.android.present.screen.sudoku.SudokuGameActivity_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.sudoku.viewmodel.SudokuGameViewModel;

/**
 * Root of the object graph. Each nested activity subcomponent holds a reference to this instance
 * and reads the application-level providers and use-case methods from it, so those providers must
 * be set up before any subcomponent injects an activity.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Self-reference passed to the nested subcomponents, which need the outer instance because they
   * are static classes.
   */
  private final DaggerApplicationComponent applicationComponent = this;

  /**
   * Builds the sudoku screen's view-model factory. It holds no state of its own beyond the outer
   * component.
   */
  private static final class SudokuGameActivitySubcomponentImpl
      implements ActivityModule_BindSudokuGameActivity.SudokuGameActivitySubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    /**
     * Each call builds a new use case. Only the domain object returned by the provider can be
     * shared between the use cases of one screen, and whether it is shared depends on how that
     * provider is scoped.
     */
    private StartNewSudokuGameUseCase startNewSudokuGameUseCase() {
      return new StartNewSudokuGameUseCase(
          this.applicationComponent.provideSudokuDomainProvider.get());
    }

    private ResumeSudokuGameUseCase resumeSudokuGameUseCase() {
      return new ResumeSudokuGameUseCase(
          this.applicationComponent.provideSudokuDomainProvider.get());
    }

    private SaveSudokuGameUseCase saveSudokuGameUseCase() {
      return new SaveSudokuGameUseCase(
          this.applicationComponent.provideSudokuDomainProvider.get());
    }

    private CheckSudokuErrorsUseCase checkSudokuErrorsUseCase() {
      return new CheckSudokuErrorsUseCase(
          this.applicationComponent.provideSudokuDomainProvider.get());
    }

    private CheckSudokuGameVictoryUseCase checkSudokuGameVictoryUseCase() {
      return new CheckSudokuGameVictoryUseCase(
          this.applicationComponent.provideSudokuDomainProvider.get());
    }

    /**
     * The only sudoku use case that depends on the resolver domain. The other five all read the
     * sudoku domain provider.
     */
    private ResolveGridUseCase resolveGridUseCase() {
      return new ResolveGridUseCase(
          this.applicationComponent.provideResolverDomainProvider.get());
    }

    /**
     * The argument order must match the factory's constructor. Every call builds a fresh set of
     * six use cases, so two factories never share use-case instances.
     */
    private SudokuGameViewModel.SudokuGameViewModelFactory sudokuGameViewModelFactory() {
      return new SudokuGameViewModel.SudokuGameViewModelFactory(startNewSudokuGameUseCase(), resumeSudokuGameUseCase(), saveSudokuGameUseCase(), checkSudokuErrorsUseCase(), checkSudokuGameVictoryUseCase(), resolveGridUseCase(), this.applicationComponent.trackClickUseCase(), this.applicationComponent.provideCoroutineDispatcherProvider.get());
    }

    /**
     * The activity argument is not stored. Nothing in this subcomponent depends on the specific
     * activity instance.
     */
    private SudokuGameActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        SudokuGameActivity sudokuGameActivity) {
      this.applicationComponent = applicationComponent;

    }

    @Override
    public void inject(SudokuGameActivity sudokuGameActivity) {
      injectSudokuGameActivity(sudokuGameActivity);
    }

    /**
     * Sets the factory on the activity and returns the same instance. It must run before the
     * activity first reads the view-model field.
     */
    private SudokuGameActivity injectSudokuGameActivity(
        SudokuGameActivity instance) {
      SudokuGameActivity_MembersInjector.injectSudokuViewModel(instance, sudokuGameViewModelFactory());
      return instance;
    }
  }

  /**
   * Standby screen. Both use cases read the same standby domain provider, one for reading and one
   * for updating.
   */
  private static final class StandbyActivitySubcomponentImpl implements ActivityModule_BindStandbyActivity.StandbyActivitySubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final StandbyActivitySubcomponentImpl standbyActivitySubcomponentImpl;

    private GetStandbyUseCase getStandbyUseCase() {
      return new GetStandbyUseCase(this.applicationComponent.provideStandbyDomainProvider.get());
    }

    private UpdateStandbyUseCase updateStandbyUseCase() {
      return new UpdateStandbyUseCase(this.applicationComponent.provideStandbyDomainProvider.get());
    }

    /**
     * The screen-display binding comes straight from the application component, so this screen and
     * the settings, accessibility and credits screens get whatever that provider returns.
     */
    private StandbyViewModel.StandbyViewModelFactory standbyViewModelFactory() {
      return new StandbyViewModel.StandbyViewModelFactory(getStandbyUseCase(), updateStandbyUseCase(), this.applicationComponent.provideScreenDisplayBindingProvider.get());
    }

    private StandbyActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        StandbyActivity standbyActivity) {
      this.standbyActivitySubcomponentImpl = this;
      this.applicationComponent = applicationComponent;

    }

    @Override
    public void inject(StandbyActivity standbyActivity) {
      injectStandbyActivity(standbyActivity);
    }

    private StandbyActivity injectStandbyActivity(StandbyActivity instance) {
      StandbyActivity_MembersInjector.injectStandbyViewModelFactory(instance, standbyViewModelFactory());
      return instance;
    }
  }

  /**
   * The settings screen receives only the screen-display binding. It has no use cases of its own.
   */
  private static final class SettingsActivitySubcomponentImpl implements ActivityModule_BindSettingsActivity.SettingsActivitySubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl;

    private SettingsActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        SettingsActivity settingsActivity) {
      this.settingsActivitySubcomponentImpl = this;
      this.applicationComponent = applicationComponent;

    }

    @Override
    public void inject(SettingsActivity settingsActivity) {
      injectSettingsActivity(settingsActivity);
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      SettingsActivity_MembersInjector.injectScreenDisplayBinding(instance, this.applicationComponent.provideScreenDisplayBindingProvider.get());
      return instance;
    }
  }

  /**
   * The alarms view-model factory comes from an application-level provider rather than being built
   * here. Every alarms activity therefore gets whatever that provider hands out, possibly a shared
   * instance.
   */
  private static final class AlarmsActivitySubcomponentImpl implements ActivityModule_BindAlarmsActivity.AlarmsActivitySubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final AlarmsActivitySubcomponentImpl alarmsActivitySubcomponentImpl;

    private AlarmsActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        AlarmsActivity alarmsActivity) {
      this.alarmsActivitySubcomponentImpl = this;
      this.applicationComponent = applicationComponent;

    }

    @Override
    public void inject(AlarmsActivity alarmsActivity) {
      injectAlarmsActivity(alarmsActivity);
    }

    private AlarmsActivity injectAlarmsActivity(AlarmsActivity instance) {
      AlarmsActivity_MembersInjector.injectViewModelFactory(instance, this.applicationComponent.provideAlarmsViewViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Accessibility screen. Its view-model factory combines the application's remote-config use case
   * with the coroutine dispatcher.
   */
  private static final class AccessibilityActivitySubcomponentImpl implements ActivityModule_BindAccessibilityActivity.AccessibilityActivitySubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final AccessibilityActivitySubcomponentImpl accessibilityActivitySubcomponentImpl;

    /**
     * A new factory is created on every call, and so a new remote-config use case each time.
     */
    private AccessibilityViewModel.AccessibilityViewModelFactory accessibilityViewModelFactory(
        ) {
      return new AccessibilityViewModel.AccessibilityViewModelFactory(this.applicationComponent.remoteConfigUseCase(), this.applicationComponent.provideCoroutineDispatcherProvider.get());
    }

    private AccessibilityActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        AccessibilityActivity accessibilityActivity) {
      this.accessibilityActivitySubcomponentImpl = this;
      this.applicationComponent = applicationComponent;

    }

    @Override
    public void inject(AccessibilityActivity accessibilityActivity) {
      injectAccessibilityActivity(accessibilityActivity);
    }

    private AccessibilityActivity injectAccessibilityActivity(
        AccessibilityActivity instance) {
      // The binding is injected before the factory. Both must be set before the activity uses
      // either field.
      AccessibilityActivity_MembersInjector.injectScreenDisplayBinding(instance, this.applicationComponent.provideScreenDisplayBindingProvider.get());
      AccessibilityActivity_MembersInjector.injectFactory(instance, accessibilityViewModelFactory());
      return instance;
    }
  }

  /**
   * Credits screen. The legal-notice use case reports through the analytics domain.
   */
  private static final class CreditsActivitySubcomponentImpl implements ActivityModule_BindCreditsActivity.CreditsActivitySubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final CreditsActivitySubcomponentImpl creditsActivitySubcomponentImpl;

    private LegalNoticeClickUseCase legalNoticeClickUseCase() {
      return new LegalNoticeClickUseCase(this.applicationComponent.provideAnalyticDomainProvider.get());
    }

    private CreditsActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        CreditsActivity creditsActivity) {
      this.creditsActivitySubcomponentImpl = this;
      this.applicationComponent = applicationComponent;

    }

    @Override
    public void inject(CreditsActivity creditsActivity) {
      injectCreditsActivity(creditsActivity);
    }

    /**
     * Returns the injected instance unchanged so the call can be chained.
     */
    private CreditsActivity injectCreditsActivity(CreditsActivity instance) {
      CreditsActivity_MembersInjector.injectScreenDisplayBinding(instance, this.applicationComponent.provideScreenDisplayBindingProvider.get());
      CreditsActivity_MembersInjector.injectLegalNoticeClickUseCase(instance, legalNoticeClickUseCase());
      return instance;
    }
  }

  /**
   * Main screen. It wires routing, ads, region, sharing, connectivity, favorites and tracking use
   * cases into a single view-model factory.
   */
  private static final class MainActivitySubcomponentImpl implements ActivityModule_BindMainActivity.MainActivitySubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Called once by the app-link use case and once by the deep-link use case, so each gets its
     * own instance built on the same Crashlytics repository provider.
     */
    private CrashlyticsAppStartChangeUseCase crashlyticsAppStartChangeUseCase() {
      return new CrashlyticsAppStartChangeUseCase(this.applicationComponent.provideCrashlyticsRepositoryProvider.get());
    }

    private HandleAppLinkUseCase handleAppLinkUseCase() {
      return new HandleAppLinkUseCase(this.applicationComponent.provideAppLinkDomainProvider.get(), crashlyticsAppStartChangeUseCase());
    }

    private HandleDeepLinkUseCase handleDeepLinkUseCase() {
      return new HandleDeepLinkUseCase(this.applicationComponent.provideDeepLinkDomainProvider.get(), crashlyticsAppStartChangeUseCase());
    }

    /**
     * The start, pause and status ad use cases each read the ad domain provider separately.
     */
    private StartAdUsecase startAdUsecase() {
      return new StartAdUsecase(this.applicationComponent.providAdDomainProvider.get());
    }

    private IsRegionSelectedUseCase isRegionSelectedUseCase() {
      return new IsRegionSelectedUseCase(this.applicationComponent.provideRegionsRepositoryProvider.get());
    }

    private PauseAdUsecase pauseAdUsecase() {
      return new PauseAdUsecase(this.applicationComponent.providAdDomainProvider.get());
    }

    private GetShareIntentUseCase getShareIntentUseCase() {
      return new GetShareIntentUseCase(this.applicationComponent.provideShareDomainProvider.get());
    }

    /**
     * This use case is created through its factory and then field-injected, not built through its
     * constructor. Skipping the injection step would leave its connectivity domain unset.
     */
    private GetConnectivityUseCase getConnectivityUseCase() {
      return injectGetConnectivityUseCase(GetConnectivityUseCase_Factory.newInstance());
    }

    private GetAdStatusUsecase getAdStatusUsecase() {
      return new GetAdStatusUsecase(this.applicationComponent.providAdDomainProvider.get());
    }

    private StartPlayerStateTracking startPlayerStateTracking() {
      return new StartPlayerStateTracking(this.applicationComponent.provideAnalyticDomainProvider.get());
    }

    private StartKirbyPlayerTracking startKirbyPlayerTracking() {
      return new StartKirbyPlayerTracking(this.applicationComponent.provideKirbyDomainProvider.get());
    }

    private TrackPushNotificationOptInUseCase trackPushNotificationOptInUseCase() {
      return new TrackPushNotificationOptInUseCase(this.applicationComponent.provideAnalyticDomainProvider.get());
    }

    private GetAllFavoritesUseCase getAllFavoritesUseCase() {
      return new GetAllFavoritesUseCase(this.applicationComponent.provideFavoriteRepositoryProvider.get());
    }

    /**
     * Depends on the analytics domain, the actuality domain and a newly built favorites use case.
     */
    private TrackFavoriteShowsUseCase trackFavoriteShowsUseCase() {
      return new TrackFavoriteShowsUseCase(this.applicationComponent.provideAnalyticDomainProvider.get(), this.applicationComponent.provideActualityDomainProvider.get(), getAllFavoritesUseCase());
    }

    private GetListOfSelectedRegionsUseCase getListOfSelectedRegionsUseCase() {
      return new GetListOfSelectedRegionsUseCase(this.applicationComponent.provideRegionsRepositoryProvider.get());
    }

    /**
     * Region tracking reads the selected regions through its own list use case. It does not share
     * the one built for other callers.
     */
    private TrackRegionsUseCase trackRegionsUseCase() {
      return new TrackRegionsUseCase(this.applicationComponent.provideAnalyticDomainProvider.get(), getListOfSelectedRegionsUseCase());
    }

    /**
     * Fifteen arguments whose order must match the factory's constructor. Adjacent use cases of
     * the same type family, such as the three ad use cases, would be easy to swap without a type
     * error if their parameter types match.
     */
    private MainViewModel.MainViewModelFactory mainViewModelFactory() {
      return new MainViewModel.MainViewModelFactory(this.applicationComponent.provideContextProvider.get(), this.applicationComponent.provideScreenDisplayBindingProvider.get(), handleAppLinkUseCase(), handleDeepLinkUseCase(), startAdUsecase(), isRegionSelectedUseCase(), pauseAdUsecase(), getShareIntentUseCase(), getConnectivityUseCase(), getAdStatusUsecase(), startPlayerStateTracking(), startKirbyPlayerTracking(), trackPushNotificationOptInUseCase(), trackFavoriteShowsUseCase(), trackRegionsUseCase());
    }

    private GetPlayerPlaybackStateUseCase getPlayerPlaybackStateUseCase() {
      return new GetPlayerPlaybackStateUseCase(this.applicationComponent.providePlayerDomainProvider.get());
    }

    private GetStationUseCase getStationUseCase() {
      return new GetStationUseCase(this.applicationComponent.provideStationDomainProvider.get());
    }

    private MainActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        MainActivity mainActivity) {
      this.mainActivitySubcomponentImpl = this;
      this.applicationComponent = applicationComponent;

    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    /**
     * Sets the connectivity domain on an already constructed instance and returns the same object,
     * so it can be used as an expression at the creation site.
     */
    private GetConnectivityUseCase injectGetConnectivityUseCase(
        GetConnectivityUseCase instance) {
      GetConnectivityUseCase_MembersInjector.injectConnectivityDomain(instance, this.applicationComponent.provideConnectivityDomainProvider.get());
      return instance;
    }
  }
}
