/*
 * Supplies ProgramGridViewModel.ProgramGridViewModelFactory objects to the dependency graph. It
 * holds providers for a Context, the ProgramGridUseCases bundle, a ProgramGridMapper, a
 * ScreenDisplayBinding, a RemoteConfigUseCase and a CoroutineDispatcherProvider. get resolves all
 * six and passes them to the factory's constructor through newInstance. Unlike the use-case
 * bundle, this object receives its dependencies as constructor arguments, so no field injection
 * follows.
 */
package com.talviren.radio.francebleu.android.present.screen.programGrid;

import android.content.Context;

import com.talviren.radio.francebleu.android.domain.remoteconfig.usecase.RemoteConfigUseCase;
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding;
import com.talviren.radio.francebleu.android.present.screen.programGrid.mapper.ProgramGridMapper;
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} implementation for {@link ProgramGridViewModel.ProgramGridViewModelFactory}.
 */
public final class ProgramGridViewModel_ProgramGridViewModelFactory_Factory implements Factory<ProgramGridViewModel.ProgramGridViewModelFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<ProgramGridUseCases> programGridUseCasesProvider;

  /**
   * The field and parameter names differ from the type name ProgramGridMapper; the resolved value
   * becomes the constructor's third argument.
   */
  private final Provider<ProgramGridMapper> programGridActualityMapperProvider;

  private final Provider<ScreenDisplayBinding> screenDisplayBindingProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  /**
   * Holds a provider of CoroutineDispatcherProvider; the resolved value is passed as the final
   * constructor argument, named dispatcher.
   */
  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  public ProgramGridViewModel_ProgramGridViewModelFactory_Factory(
      Provider<Context> contextProvider,
      Provider<ProgramGridUseCases> programGridUseCasesProvider,
      Provider<ProgramGridMapper> programGridActualityMapperProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.programGridUseCasesProvider = programGridUseCasesProvider;
    this.programGridActualityMapperProvider = programGridActualityMapperProvider;
    this.screenDisplayBindingProvider = screenDisplayBindingProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Resolves all six providers in argument order on every call and builds a new factory each time;
   * nothing is cached between calls.
   */
  @Override
  public ProgramGridViewModel.ProgramGridViewModelFactory get() {
    return newInstance(contextProvider.get(), programGridUseCasesProvider.get(), programGridActualityMapperProvider.get(), screenDisplayBindingProvider.get(), remoteConfigUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static ProgramGridViewModel_ProgramGridViewModelFactory_Factory create(
      Provider<Context> contextProvider,
      Provider<ProgramGridUseCases> programGridUseCasesProvider,
      Provider<ProgramGridMapper> programGridActualityMapperProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    return new ProgramGridViewModel_ProgramGridViewModelFactory_Factory(contextProvider, programGridUseCasesProvider, programGridActualityMapperProvider, screenDisplayBindingProvider, remoteConfigUseCaseProvider, dispatcherProvider);
  }

  /**
   * Builds the factory from values that are already resolved, without touching any provider, and
   * passes them to the constructor in the order received; get delegates here.
   */
  public static ProgramGridViewModel.ProgramGridViewModelFactory newInstance(Context context,
      ProgramGridUseCases programGridUseCases, ProgramGridMapper programGridActualityMapper,
      ScreenDisplayBinding screenDisplayBinding, RemoteConfigUseCase remoteConfigUseCase,
      CoroutineDispatcherProvider dispatcher) {
    return new ProgramGridViewModel.ProgramGridViewModelFactory(context, programGridUseCases, programGridActualityMapper, screenDisplayBinding, remoteConfigUseCase, dispatcher);
  }
}
