/*
 * Creates NavigationTrackersManager objects for dagger from five dependencies: a
 * ScreenDisplayBinding, three analytics tracking use cases (view screen, click, geolocalized view
 * screen) and a CoroutineDispatcherProvider. Each dependency comes through its own provider field,
 * set once in the constructor. get() resolves all five providers in declaration order each time it
 * runs and passes the results to newInstance(), which calls the manager's constructor. The same
 * five-item order appears in the fields, the constructor, create() and newInstance(), so adding or
 * reordering a dependency means changing all four together.
 */
package com.talviren.radio.francebleu.android.present.analytic;

import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackGeolocalizedViewScreenUseCase;
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackViewScreenUseCase;
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding;
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NavigationTrackersManager_Factory implements Factory<NavigationTrackersManager> {
  private final Provider<ScreenDisplayBinding> screenDisplayBindingProvider;

  private final Provider<TrackViewScreenUseCase> trackViewScreenUseCaseProvider;

  private final Provider<TrackClickUseCase> trackClickUseCaseProvider;

  private final Provider<TrackGeolocalizedViewScreenUseCase> trackGeolocalizedViewScreenUseCaseProvider;

  // A provider whose get() yields a CoroutineDispatcherProvider, which newInstance() receives as
  // its parameter named dispatcher.
  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  public NavigationTrackersManager_Factory(
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<TrackViewScreenUseCase> trackViewScreenUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<TrackGeolocalizedViewScreenUseCase> trackGeolocalizedViewScreenUseCaseProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    this.screenDisplayBindingProvider = screenDisplayBindingProvider;
    this.trackViewScreenUseCaseProvider = trackViewScreenUseCaseProvider;
    this.trackClickUseCaseProvider = trackClickUseCaseProvider;
    this.trackGeolocalizedViewScreenUseCaseProvider = trackGeolocalizedViewScreenUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public NavigationTrackersManager get() {
    // Failure order example: if trackClickUseCaseProvider throws, the binding and view-screen use
    // case have already been fetched, the geolocalized tracker and dispatcher have not, and no
    // manager is built.
    return newInstance(screenDisplayBindingProvider.get(), trackViewScreenUseCaseProvider.get(), trackClickUseCaseProvider.get(), trackGeolocalizedViewScreenUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static NavigationTrackersManager_Factory create(
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<TrackViewScreenUseCase> trackViewScreenUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<TrackGeolocalizedViewScreenUseCase> trackGeolocalizedViewScreenUseCaseProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    return new NavigationTrackersManager_Factory(screenDisplayBindingProvider, trackViewScreenUseCaseProvider, trackClickUseCaseProvider, trackGeolocalizedViewScreenUseCaseProvider, dispatcherProvider);
  }

  // Each call builds a new manager, so callers that already hold all five objects can use it
  // without any providers.
  public static NavigationTrackersManager newInstance(
      ScreenDisplayBinding screenDisplayBinding, TrackViewScreenUseCase trackViewScreenUseCase,
      TrackClickUseCase trackClickUseCase,
      TrackGeolocalizedViewScreenUseCase trackGeolocalizedViewScreenUseCase,
      CoroutineDispatcherProvider dispatcher) {
    return new NavigationTrackersManager(screenDisplayBinding, trackViewScreenUseCase, trackClickUseCase, trackGeolocalizedViewScreenUseCase, dispatcher);
  }
}
