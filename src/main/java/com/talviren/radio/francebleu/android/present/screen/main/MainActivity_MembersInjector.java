/*
 * Fills eleven fields of an already created MainActivity with values taken from providers.
 * injectMembers resolves the providers in a fixed order and writes each value into its matching
 * field through a static inject helper; the tracker alone is wrapped in a Lazy instead of being
 * resolved. Because assignment happens after the activity object exists, these fields stay unset
 * until injectMembers has run, so the activity must not read them before then. Each static helper
 * sets one field and can be called on its own.
 */
package com.talviren.radio.francebleu.android.present.screen.main;

import com.atinternet.tracker.Tracker;
import com.talviren.radio.francebleu.android.domain.player.PlayerDomain;
import com.talviren.radio.francebleu.android.domain.player.usecase.GetPlayerPlaybackStateUseCase;
import com.talviren.radio.francebleu.android.domain.remoteconfig.usecase.RemoteConfigUseCase;
import com.talviren.radio.francebleu.android.domain.station.usecase.GetStationUseCase;
import com.talviren.radio.francebleu.android.present.navigator.MainNavigator;
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding;
import com.talviren.radio.francebleu.android.present.screen.home.regional.ForYouOnboardingFragment;
import com.talviren.radio.francebleu.android.present.screen.home.replay.ReplayFragment;
import com.talviren.rating.data.RfRating;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainViewModel.MainViewModelFactory> mainViewModelFactoryProvider;

  /**
   * Never resolved by injectMembers itself; it is wrapped by DoubleCheck.lazy, so no Tracker is
   * produced during injection.
   */
  private final Provider<Tracker> trackerProvider;

  /**
   * Fragment objects come from providers rather than being built by the activity; each
   * injectMembers call takes one instance from each of these two providers.
   */
  private final Provider<ForYouOnboardingFragment> forYouOnboardingFragmentProvider;

  private final Provider<ReplayFragment> replayFragmentProvider;

  private final Provider<RfRating> rfRatingProvider;

  private final Provider<MainNavigator> navigatorProvider;

  private final Provider<GetPlayerPlaybackStateUseCase> getPlayerPlaybackStateUseCaseProvider;

  private final Provider<ScreenDisplayBinding> screenDisplayBindingProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<GetStationUseCase> getStationUseCaseProvider;

  private final Provider<PlayerDomain> playerDomainProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public MainActivity_MembersInjector(Provider<MainViewModel.MainViewModelFactory> mainViewModelFactoryProvider,
      Provider<Tracker> trackerProvider,
      Provider<ForYouOnboardingFragment> forYouOnboardingFragmentProvider,
      Provider<ReplayFragment> replayFragmentProvider, Provider<RfRating> rfRatingProvider,
      Provider<MainNavigator> navigatorProvider,
      Provider<GetPlayerPlaybackStateUseCase> getPlayerPlaybackStateUseCaseProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<GetStationUseCase> getStationUseCaseProvider,
      Provider<PlayerDomain> playerDomainProvider) {
    this.mainViewModelFactoryProvider = mainViewModelFactoryProvider;
    this.trackerProvider = trackerProvider;
    this.forYouOnboardingFragmentProvider = forYouOnboardingFragmentProvider;
    this.replayFragmentProvider = replayFragmentProvider;
    this.rfRatingProvider = rfRatingProvider;
    this.navigatorProvider = navigatorProvider;
    this.getPlayerPlaybackStateUseCaseProvider = getPlayerPlaybackStateUseCaseProvider;
    this.screenDisplayBindingProvider = screenDisplayBindingProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.getStationUseCaseProvider = getStationUseCaseProvider;
    this.playerDomainProvider = playerDomainProvider;
  }

  /**
   * Static equivalent of the constructor, returned as the MembersInjector interface so callers do
   * not depend on this concrete class.
   */
  public static MembersInjector<MainActivity> create(
      Provider<MainViewModel.MainViewModelFactory> mainViewModelFactoryProvider,
      Provider<Tracker> trackerProvider,
      Provider<ForYouOnboardingFragment> forYouOnboardingFragmentProvider,
      Provider<ReplayFragment> replayFragmentProvider, Provider<RfRating> rfRatingProvider,
      Provider<MainNavigator> navigatorProvider,
      Provider<GetPlayerPlaybackStateUseCase> getPlayerPlaybackStateUseCaseProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<GetStationUseCase> getStationUseCaseProvider,
      Provider<PlayerDomain> playerDomainProvider) {
    return new MainActivity_MembersInjector(mainViewModelFactoryProvider, trackerProvider, forYouOnboardingFragmentProvider, replayFragmentProvider, rfRatingProvider, navigatorProvider, getPlayerPlaybackStateUseCaseProvider, screenDisplayBindingProvider, remoteConfigUseCaseProvider, getStationUseCaseProvider, playerDomainProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectMainViewModelFactory(instance, mainViewModelFactoryProvider.get());
    // DoubleCheck.lazy returns a Lazy that calls trackerProvider.get() on its first get(), caches
    // the result, and returns that same Tracker on every later call.
    injectTracker(instance, DoubleCheck.lazy(trackerProvider));
    injectForYouOnboardingFragment(instance, forYouOnboardingFragmentProvider.get());
    injectReplayFragment(instance, replayFragmentProvider.get());
    injectRfRating(instance, rfRatingProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectGetPlayerPlaybackStateUseCase(instance, getPlayerPlaybackStateUseCaseProvider.get());
    injectScreenDisplayBinding(instance, screenDisplayBindingProvider.get());
    injectRemoteConfigUseCase(instance, remoteConfigUseCaseProvider.get());
    injectGetStationUseCase(instance, getStationUseCaseProvider.get());
    injectPlayerDomain(instance, playerDomainProvider.get());
  }

  /**
   * Each helper assigns the field directly, so the matching MainActivity fields must be visible
   * from this package. No null check is made, so a null argument is stored as null.
   */
  public static void injectMainViewModelFactory(MainActivity instance,
      MainViewModel.MainViewModelFactory mainViewModelFactory) {
    instance.mainViewModelFactory = mainViewModelFactory;
  }

  /**
   * The field receives the Lazy wrapper, not a Tracker; code in the activity must call get() on it
   * to obtain the tracker, and that first call is when the tracker's provider runs.
   */
  public static void injectTracker(MainActivity instance, Lazy<Tracker> tracker) {
    instance.tracker = tracker;
  }

  public static void injectForYouOnboardingFragment(MainActivity instance,
      ForYouOnboardingFragment forYouOnboardingFragment) {
    instance.forYouOnboardingFragment = forYouOnboardingFragment;
  }

  /**
   * Stores whatever instance the caller passes; a fragment passed here is not checked in any way
   * before assignment.
   */
  public static void injectReplayFragment(MainActivity instance, ReplayFragment replayFragment) {
    instance.replayFragment = replayFragment;
  }

  public static void injectRfRating(MainActivity instance, RfRating rfRating) {
    instance.rfRating = rfRating;
  }

  public static void injectNavigator(MainActivity instance, MainNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectGetPlayerPlaybackStateUseCase(MainActivity instance,
      GetPlayerPlaybackStateUseCase getPlayerPlaybackStateUseCase) {
    instance.getPlayerPlaybackStateUseCase = getPlayerPlaybackStateUseCase;
  }

  public static void injectScreenDisplayBinding(MainActivity instance,
      ScreenDisplayBinding screenDisplayBinding) {
    instance.screenDisplayBinding = screenDisplayBinding;
  }

  public static void injectRemoteConfigUseCase(MainActivity instance,
      RemoteConfigUseCase remoteConfigUseCase) {
    instance.remoteConfigUseCase = remoteConfigUseCase;
  }

  public static void injectGetStationUseCase(MainActivity instance,
      GetStationUseCase getStationUseCase) {
    instance.getStationUseCase = getStationUseCase;
  }

  /**
   * Assigned last by injectMembers, so it is set only if every earlier provider returned without
   * throwing.
   */
  public static void injectPlayerDomain(MainActivity instance, PlayerDomain playerDomain) {
    instance.playerDomain = playerDomain;
  }
}
