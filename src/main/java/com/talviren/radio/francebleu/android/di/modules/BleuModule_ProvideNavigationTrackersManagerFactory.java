/*
 * Supplies NavigationTrackersManager instances to Dagger by resolving five dependencies from their
 * providers and handing them to BleuModule.provideNavigationTrackersManager. The constructor or
 * create stores the module and the providers without resolving anything. Each get call resolves
 * every provider, then the static provide method calls the module and rejects a null result. No
 * instance is kept between calls, so every get asks the module again.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackGeolocalizedViewScreenUseCase;
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackViewScreenUseCase;
import com.talviren.radio.francebleu.android.present.analytic.NavigationTrackersManager;
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding;
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BleuModule_ProvideNavigationTrackersManagerFactory implements Factory<NavigationTrackersManager> {
  /**
   * Receiver for the module method that builds the manager; get hands it to the static provide
   * method instead of calling it directly.
   */
  private final BleuModule module;

  private final Provider<ScreenDisplayBinding> screenDisplayBindingProvider;

  private final Provider<TrackViewScreenUseCase> trackViewScreenUseCaseProvider;

  private final Provider<TrackClickUseCase> trackClickUseCaseProvider;

  private final Provider<TrackGeolocalizedViewScreenUseCase> trackGeolocalizedViewScreenUseCaseProvider;

  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  public BleuModule_ProvideNavigationTrackersManagerFactory(BleuModule module,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<TrackViewScreenUseCase> trackViewScreenUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<TrackGeolocalizedViewScreenUseCase> trackGeolocalizedViewScreenUseCaseProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.screenDisplayBindingProvider = screenDisplayBindingProvider;
    this.trackViewScreenUseCaseProvider = trackViewScreenUseCaseProvider;
    this.trackClickUseCaseProvider = trackClickUseCaseProvider;
    this.trackGeolocalizedViewScreenUseCaseProvider = trackGeolocalizedViewScreenUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public NavigationTrackersManager get() {
    // Java evaluates these arguments left to right, so screenDisplayBindingProvider is resolved
    // first and dispatcherProvider last. If any provider throws, the later ones are not consulted
    // and the module method is never reached.
    return provideNavigationTrackersManager(module, screenDisplayBindingProvider.get(), trackViewScreenUseCaseProvider.get(), trackClickUseCaseProvider.get(), trackGeolocalizedViewScreenUseCaseProvider.get(), dispatcherProvider.get());
  }

  /**
   * Does the same as the constructor; the resulting factory holds the same six references and
   * resolves nothing until get is called.
   */
  public static BleuModule_ProvideNavigationTrackersManagerFactory create(BleuModule module,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<TrackViewScreenUseCase> trackViewScreenUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<TrackGeolocalizedViewScreenUseCase> trackGeolocalizedViewScreenUseCaseProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    return new BleuModule_ProvideNavigationTrackersManagerFactory(module, screenDisplayBindingProvider, trackViewScreenUseCaseProvider, trackClickUseCaseProvider, trackGeolocalizedViewScreenUseCaseProvider, dispatcherProvider);
  }

  /**
   * Lets callers that already hold resolved instances skip the providers.
   * Preconditions.checkNotNullFromProvides throws NullPointerException when the module returns
   * null, so a null never leaves this factory.
   */
  public static NavigationTrackersManager provideNavigationTrackersManager(BleuModule instance,
      ScreenDisplayBinding screenDisplayBinding, TrackViewScreenUseCase trackViewScreenuseCase,
      TrackClickUseCase trackClickUseCase,
      TrackGeolocalizedViewScreenUseCase trackGeolocalizedViewScreenUseCase,
      CoroutineDispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationTrackersManager(screenDisplayBinding, trackViewScreenuseCase, trackClickUseCase, trackGeolocalizedViewScreenUseCase, dispatcherProvider));
  }
}
