/*
 * Builds the main screen's view-model factory from fifteen dependencies, each reached through its
 * own javax.inject Provider. The constructor and the static create method only store the
 * providers, so nothing is resolved until get() runs. Each get() call asks every provider for a
 * value in field order and hands the fifteen results to newInstance. newInstance passes them by
 * position to the MainViewModelFactory constructor. newInstance can also be called directly with
 * ready objects, which skips the providers entirely.
 */
package com.talviren.radio.francebleu.android.present.screen.main;

import android.content.Context;

import com.talviren.radio.francebleu.android.domain.ads.usecase.GetAdStatusUsecase;
import com.talviren.radio.francebleu.android.domain.ads.usecase.PauseAdUsecase;
import com.talviren.radio.francebleu.android.domain.ads.usecase.StartAdUsecase;
import com.talviren.radio.francebleu.android.domain.analytic.usecase.StartPlayerStateTracking;
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackFavoriteShowsUseCase;
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackPushNotificationOptInUseCase;
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackRegionsUseCase;
import com.talviren.radio.francebleu.android.domain.applink.usecase.HandleAppLinkUseCase;
import com.talviren.radio.francebleu.android.domain.connectivity.usecase.GetConnectivityUseCase;
import com.talviren.radio.francebleu.android.domain.deeplink.usecase.HandleDeepLinkUseCase;
import com.talviren.radio.francebleu.android.domain.kirby.StartKirbyPlayerTracking;
import com.talviren.radio.francebleu.android.domain.regions.usecase.IsRegionSelectedUseCase;
import com.talviren.radio.francebleu.android.domain.share.usecase.GetShareIntentUseCase;
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements dagger's Factory so the dependency graph can request a MainViewModelFactory. It holds
 * only providers and never caches a result, so whether two get() calls share one factory depends
 * on how the graph scopes this binding, not on this class.
 */
public final class MainViewModel_MainViewModelFactory_Factory implements Factory<MainViewModel.MainViewModelFactory> {
  /**
   * Holding a Provider rather than the Context itself defers the lookup until get() and leaves the
   * Context's lifetime to the graph.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<ScreenDisplayBinding> screenDisplayBindingProvider;

  private final Provider<HandleAppLinkUseCase> handleAppLinkUseCaseProvider;

  private final Provider<HandleDeepLinkUseCase> handleDeepLinkUseCaseProvider;

  private final Provider<StartAdUsecase> startAdUseCaseProvider;

  /**
   * This field is named isRegionSelectedProvider, while the matching newInstance parameter is
   * isRegionSelectedUseCase. Only the position matters when the value is passed on.
   */
  private final Provider<IsRegionSelectedUseCase> isRegionSelectedProvider;

  private final Provider<PauseAdUsecase> pauseAdUseCaseProvider;

  private final Provider<GetShareIntentUseCase> getShareIntentUseCaseProvider;

  private final Provider<GetConnectivityUseCase> getConnectivityUseCaseProvider;

  private final Provider<GetAdStatusUsecase> getAdStatusUseCaseProvider;

  private final Provider<StartPlayerStateTracking> startPlayerStateTrackingProvider;

  private final Provider<StartKirbyPlayerTracking> startKirbyPlayerTrackingProvider;

  private final Provider<TrackPushNotificationOptInUseCase> trackPushNotificationOptInUseCaseProvider;

  private final Provider<TrackFavoriteShowsUseCase> trackFavoriteShowsUseCaseProvider;

  private final Provider<TrackRegionsUseCase> trackRegionsUseCaseProvider;

  /**
   * Stores each provider without calling it, so building this object creates no dependencies.
   * create forwards its arguments by position, so its parameter list must keep this exact order.
   */
  public MainViewModel_MainViewModelFactory_Factory(
      Provider<Context> applicationContextProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<HandleAppLinkUseCase> handleAppLinkUseCaseProvider,
      Provider<HandleDeepLinkUseCase> handleDeepLinkUseCaseProvider,
      Provider<StartAdUsecase> startAdUseCaseProvider,
      Provider<IsRegionSelectedUseCase> isRegionSelectedProvider,
      Provider<PauseAdUsecase> pauseAdUseCaseProvider,
      Provider<GetShareIntentUseCase> getShareIntentUseCaseProvider,
      Provider<GetConnectivityUseCase> getConnectivityUseCaseProvider,
      Provider<GetAdStatusUsecase> getAdStatusUseCaseProvider,
      Provider<StartPlayerStateTracking> startPlayerStateTrackingProvider,
      Provider<StartKirbyPlayerTracking> startKirbyPlayerTrackingProvider,
      Provider<TrackPushNotificationOptInUseCase> trackPushNotificationOptInUseCaseProvider,
      Provider<TrackFavoriteShowsUseCase> trackFavoriteShowsUseCaseProvider,
      Provider<TrackRegionsUseCase> trackRegionsUseCaseProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.screenDisplayBindingProvider = screenDisplayBindingProvider;
    this.handleAppLinkUseCaseProvider = handleAppLinkUseCaseProvider;
    this.handleDeepLinkUseCaseProvider = handleDeepLinkUseCaseProvider;
    this.startAdUseCaseProvider = startAdUseCaseProvider;
    this.isRegionSelectedProvider = isRegionSelectedProvider;
    this.pauseAdUseCaseProvider = pauseAdUseCaseProvider;
    this.getShareIntentUseCaseProvider = getShareIntentUseCaseProvider;
    this.getConnectivityUseCaseProvider = getConnectivityUseCaseProvider;
    this.getAdStatusUseCaseProvider = getAdStatusUseCaseProvider;
    this.startPlayerStateTrackingProvider = startPlayerStateTrackingProvider;
    this.startKirbyPlayerTrackingProvider = startKirbyPlayerTrackingProvider;
    this.trackPushNotificationOptInUseCaseProvider = trackPushNotificationOptInUseCaseProvider;
    this.trackFavoriteShowsUseCaseProvider = trackFavoriteShowsUseCaseProvider;
    this.trackRegionsUseCaseProvider = trackRegionsUseCaseProvider;
  }

  @Override
  public MainViewModel.MainViewModelFactory get() {
    // Resolves the providers at call time in the order written. If one throws, the later providers
    // are not asked and no MainViewModelFactory is built. Each result lands in the newInstance
    // parameter at the same position; for example, the fifth value, from startAdUseCaseProvider,
    // becomes startAdUseCase.
    return newInstance(applicationContextProvider.get(), screenDisplayBindingProvider.get(), handleAppLinkUseCaseProvider.get(), handleDeepLinkUseCaseProvider.get(), startAdUseCaseProvider.get(), isRegionSelectedProvider.get(), pauseAdUseCaseProvider.get(), getShareIntentUseCaseProvider.get(), getConnectivityUseCaseProvider.get(), getAdStatusUseCaseProvider.get(), startPlayerStateTrackingProvider.get(), startKirbyPlayerTrackingProvider.get(), trackPushNotificationOptInUseCaseProvider.get(), trackFavoriteShowsUseCaseProvider.get(), trackRegionsUseCaseProvider.get());
  }

  /**
   * Static entry point that the graph can use instead of the constructor. It adds no logic and
   * forwards the fifteen providers in constructor order.
   */
  public static MainViewModel_MainViewModelFactory_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<HandleAppLinkUseCase> handleAppLinkUseCaseProvider,
      Provider<HandleDeepLinkUseCase> handleDeepLinkUseCaseProvider,
      Provider<StartAdUsecase> startAdUseCaseProvider,
      Provider<IsRegionSelectedUseCase> isRegionSelectedProvider,
      Provider<PauseAdUsecase> pauseAdUseCaseProvider,
      Provider<GetShareIntentUseCase> getShareIntentUseCaseProvider,
      Provider<GetConnectivityUseCase> getConnectivityUseCaseProvider,
      Provider<GetAdStatusUsecase> getAdStatusUseCaseProvider,
      Provider<StartPlayerStateTracking> startPlayerStateTrackingProvider,
      Provider<StartKirbyPlayerTracking> startKirbyPlayerTrackingProvider,
      Provider<TrackPushNotificationOptInUseCase> trackPushNotificationOptInUseCaseProvider,
      Provider<TrackFavoriteShowsUseCase> trackFavoriteShowsUseCaseProvider,
      Provider<TrackRegionsUseCase> trackRegionsUseCaseProvider) {
    return new MainViewModel_MainViewModelFactory_Factory(applicationContextProvider, screenDisplayBindingProvider, handleAppLinkUseCaseProvider, handleDeepLinkUseCaseProvider, startAdUseCaseProvider, isRegionSelectedProvider, pauseAdUseCaseProvider, getShareIntentUseCaseProvider, getConnectivityUseCaseProvider, getAdStatusUseCaseProvider, startPlayerStateTrackingProvider, startKirbyPlayerTrackingProvider, trackPushNotificationOptInUseCaseProvider, trackFavoriteShowsUseCaseProvider, trackRegionsUseCaseProvider);
  }

  /**
   * Builds the factory from objects that are already resolved, with no Provider involved. Every
   * slot has a different declared type, so most accidental reorderings fail to compile rather than
   * wiring the wrong use case.
   */
  public static MainViewModel.MainViewModelFactory newInstance(Context applicationContext,
      ScreenDisplayBinding screenDisplayBinding, HandleAppLinkUseCase handleAppLinkUseCase,
      HandleDeepLinkUseCase handleDeepLinkUseCase, StartAdUsecase startAdUseCase,
      IsRegionSelectedUseCase isRegionSelectedUseCase, PauseAdUsecase pauseAdUseCase,
      GetShareIntentUseCase getShareIntentUseCase,
      GetConnectivityUseCase getConnectivityUseCase, GetAdStatusUsecase getAdStatusUseCase,
      StartPlayerStateTracking startPlayerStateTracking,
      StartKirbyPlayerTracking startKirbyPlayerTracking,
      TrackPushNotificationOptInUseCase trackPushNotificationOptInUseCase,
      TrackFavoriteShowsUseCase trackFavoriteShowsUseCase,
      TrackRegionsUseCase trackRegionsUseCase) {
    // Arguments are passed through unchanged and not checked for null here, so a null reaching
    // this line goes straight into the MainViewModelFactory constructor.
    return new MainViewModel.MainViewModelFactory(applicationContext, screenDisplayBinding, handleAppLinkUseCase, handleDeepLinkUseCase, startAdUseCase, isRegionSelectedUseCase, pauseAdUseCase, getShareIntentUseCase, getConnectivityUseCase, getAdStatusUseCase, startPlayerStateTracking, startKirbyPlayerTracking, trackPushNotificationOptInUseCase, trackFavoriteShowsUseCase, trackRegionsUseCase);
  }
}
