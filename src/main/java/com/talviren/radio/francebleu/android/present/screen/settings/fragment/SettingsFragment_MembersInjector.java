package com.talviren.radio.francebleu.android.present.screen.settings.fragment;

import android.app.Application;

import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackGeolocalizedViewScreenUseCase;
import com.talviren.radio.francebleu.android.present.navigator.MainNavigator;
import com.talviren.radio.francebleu.android.present.rgpd.RgpdManager;

import dagger.MembersInjector;

import io.didomi.sdk.Didomi;

import javax.inject.Provider;

/**
 * Fills six fields of a SettingsFragment, among them a navigator, the Didomi SDK object and the
 * view-model factory. Each field has its own provider held by this injector. injectMembers reads
 * the providers in a fixed order and passes each value to a static setter that assigns the field
 * directly. The setters can also be called one at a time when only some fields need replacing.
 */
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<TrackGeolocalizedViewScreenUseCase> trackGeolocatedViewScreenUseCaseProvider;

  private final Provider<MainNavigator> navigatorProvider;

  private final Provider<Didomi> didomiProvider;

  private final Provider<RgpdManager> rgpdManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<SettingsViewModel.SettingsViewModelFactory> factoryProvider;

  /**
   * All six provider types differ, so a parameter swapped between this constructor and create
   * fails to compile rather than mixing up fields.
   */
  public SettingsFragment_MembersInjector(
      Provider<TrackGeolocalizedViewScreenUseCase> trackGeolocatedViewScreenUseCaseProvider,
      Provider<MainNavigator> navigatorProvider, Provider<Didomi> didomiProvider,
      Provider<RgpdManager> rgpdManagerProvider, Provider<Application> applicationProvider,
      Provider<SettingsViewModel.SettingsViewModelFactory> factoryProvider) {
    this.trackGeolocatedViewScreenUseCaseProvider = trackGeolocatedViewScreenUseCaseProvider;
    this.navigatorProvider = navigatorProvider;
    this.didomiProvider = didomiProvider;
    this.rgpdManagerProvider = rgpdManagerProvider;
    this.applicationProvider = applicationProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Static entry point that wraps the six providers into a new injector. It performs no injection
   * itself.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<TrackGeolocalizedViewScreenUseCase> trackGeolocatedViewScreenUseCaseProvider,
      Provider<MainNavigator> navigatorProvider, Provider<Didomi> didomiProvider,
      Provider<RgpdManager> rgpdManagerProvider, Provider<Application> applicationProvider,
      Provider<SettingsViewModel.SettingsViewModelFactory> factoryProvider) {
    return new SettingsFragment_MembersInjector(trackGeolocatedViewScreenUseCaseProvider, navigatorProvider, didomiProvider, rgpdManagerProvider, applicationProvider, factoryProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Fields are assigned in declaration order. If a provider throws partway, the fields before it
    // keep their new values and the rest keep whatever they held.
    injectTrackGeolocatedViewScreenUseCase(instance, trackGeolocatedViewScreenUseCaseProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    // Didomi is taken from a provider like the other dependencies, so this class does not reach
    // any SDK singleton itself.
    injectDidomi(instance, didomiProvider.get());
    injectRgpdManager(instance, rgpdManagerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectTrackGeolocatedViewScreenUseCase(SettingsFragment instance,
      TrackGeolocalizedViewScreenUseCase trackGeolocatedViewScreenUseCase) {
    instance.trackGeolocatedViewScreenUseCase = trackGeolocatedViewScreenUseCase;
  }

  public static void injectNavigator(SettingsFragment instance, MainNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectDidomi(SettingsFragment instance, Didomi didomi) {
    instance.didomi = didomi;
  }

  public static void injectRgpdManager(SettingsFragment instance, RgpdManager rgpdManager) {
    instance.rgpdManager = rgpdManager;
  }

  public static void injectApplication(SettingsFragment instance, Application application) {
    instance.application = application;
  }

  /**
   * Replaces any factory already on the fragment. Passing null would clear it, since nothing here
   * checks the argument.
   */
  public static void injectFactory(SettingsFragment instance, SettingsViewModel.SettingsViewModelFactory factory) {
    instance.factory = factory;
  }
}
