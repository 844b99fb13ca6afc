/*
 * Creates ForYouRegionsViewModelFactory objects for Dagger from four providers: use cases that
 * get, set and track regions, and a CoroutineDispatcherProvider. The constructor and create only
 * store the providers. get() resolves all four on each call and forwards them to newInstance,
 * which invokes the factory constructor. No instance is kept between calls, so each get() returns
 * a separate factory.
 */
package com.talviren.radio.francebleu.android.present.screen.home.regional;

import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackRegionsUseCase;
import com.talviren.radio.francebleu.android.domain.regions.usecase.GetListOfRegionsUseCase;
import com.talviren.radio.francebleu.android.domain.regions.usecase.SetListOfRegionsUseCase;
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForYouRegionsViewModel_ForYouRegionsViewModelFactory_Factory implements Factory<ForYouRegionsViewModel.ForYouRegionsViewModelFactory> {
  /**
   * Its value becomes the first constructor argument of the factory, passed under the name
   * regionsUseCase.
   */
  private final Provider<GetListOfRegionsUseCase> regionsUseCaseProvider;

  private final Provider<SetListOfRegionsUseCase> setListOfRegionsUseCaseProvider;

  private final Provider<TrackRegionsUseCase> trackRegionsUseCaseProvider;

  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  /**
   * Only stores the providers. A dependency that cannot be built shows up later, when get() runs.
   */
  public ForYouRegionsViewModel_ForYouRegionsViewModelFactory_Factory(
      Provider<GetListOfRegionsUseCase> regionsUseCaseProvider,
      Provider<SetListOfRegionsUseCase> setListOfRegionsUseCaseProvider,
      Provider<TrackRegionsUseCase> trackRegionsUseCaseProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    this.regionsUseCaseProvider = regionsUseCaseProvider;
    this.setListOfRegionsUseCaseProvider = setListOfRegionsUseCaseProvider;
    this.trackRegionsUseCaseProvider = trackRegionsUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ForYouRegionsViewModel.ForYouRegionsViewModelFactory get() {
    // All four providers are asked in order before the constructor runs. If any of them throws, no
    // factory is created and the later providers are not called.
    return newInstance(regionsUseCaseProvider.get(), setListOfRegionsUseCaseProvider.get(), trackRegionsUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static ForYouRegionsViewModel_ForYouRegionsViewModelFactory_Factory create(
      Provider<GetListOfRegionsUseCase> regionsUseCaseProvider,
      Provider<SetListOfRegionsUseCase> setListOfRegionsUseCaseProvider,
      Provider<TrackRegionsUseCase> trackRegionsUseCaseProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    return new ForYouRegionsViewModel_ForYouRegionsViewModelFactory_Factory(regionsUseCaseProvider, setListOfRegionsUseCaseProvider, trackRegionsUseCaseProvider, dispatcherProvider);
  }

  /**
   * A static path for building the factory from ready values, for example in a test. It adds no
   * checks, so null arguments are passed straight to the constructor.
   */
  public static ForYouRegionsViewModel.ForYouRegionsViewModelFactory newInstance(
      GetListOfRegionsUseCase regionsUseCase,
      SetListOfRegionsUseCase setListOfRegionsUseCase, TrackRegionsUseCase trackRegionsUseCase,
      CoroutineDispatcherProvider dispatcher) {
    return new ForYouRegionsViewModel.ForYouRegionsViewModelFactory(regionsUseCase, setListOfRegionsUseCase, trackRegionsUseCase, dispatcher);
  }
}
