/*
 * Builds ReplayViewModelFactory objects by drawing seven dependencies from providers and passing
 * them to its constructor. Each get call asks every provider again and forwards the values through
 * newInstance. newInstance is public and static, so other wiring code can also call it with values
 * it already holds. The Android Context is obtained from a provider like the other dependencies,
 * so which context the view model factory receives depends on how that provider is bound.
 */
package com.talviren.radio.francebleu.android.present.screen.home.replay;

import android.content.Context;

import com.talviren.radio.francebleu.android.domain.highlight.usecase.GetHighlightUseCase;
import com.talviren.radio.francebleu.android.domain.remoteconfig.usecase.RemoteConfigUseCase;
import com.talviren.radio.francebleu.android.domain.station.usecase.GetStationUseCase;
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding;
import com.talviren.radio.francebleu.android.present.screen.home.replay.ReplayViewModel.ReplayViewModelFactory;
import com.talviren.radio.francebleu.android.present.screen.home.replay.mapper.ReplayActualityMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReplayViewModel_ReplayViewModelFactory_Factory implements Factory<ReplayViewModelFactory> {
  private final Provider<GetStationUseCase> getStationUseCaseProvider;

  private final Provider<ReplayUseCases> replayUseCasesProvider;

  private final Provider<GetHighlightUseCase> getHighlightUseCaseProvider;

  private final Provider<ScreenDisplayBinding> screenDisplayBindingProvider;

  private final Provider<ReplayActualityMapper> replayActualityMapperProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<Context> contextProvider;

  /**
   * Stores the seven providers in constructor order and calls none of them until get runs.
   */
  public ReplayViewModel_ReplayViewModelFactory_Factory(
      Provider<GetStationUseCase> getStationUseCaseProvider,
      Provider<ReplayUseCases> replayUseCasesProvider,
      Provider<GetHighlightUseCase> getHighlightUseCaseProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<ReplayActualityMapper> replayActualityMapperProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<Context> contextProvider) {
    this.getStationUseCaseProvider = getStationUseCaseProvider;
    this.replayUseCasesProvider = replayUseCasesProvider;
    this.getHighlightUseCaseProvider = getHighlightUseCaseProvider;
    this.screenDisplayBindingProvider = screenDisplayBindingProvider;
    this.replayActualityMapperProvider = replayActualityMapperProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Arguments go in the order newInstance expects: station use case, replay use cases, highlight
   * use case, screen display binding, actuality mapper, remote config, context. Each call asks
   * every provider again, so whether two factories from separate get calls share dependencies
   * depends on how those providers are scoped.
   */
  @Override
  public ReplayViewModelFactory get() {
    return newInstance(getStationUseCaseProvider.get(), replayUseCasesProvider.get(), getHighlightUseCaseProvider.get(), screenDisplayBindingProvider.get(), replayActualityMapperProvider.get(), remoteConfigUseCaseProvider.get(), contextProvider.get());
  }

  /**
   * Static entry point for wiring code; it does the same as calling the constructor.
   */
  public static ReplayViewModel_ReplayViewModelFactory_Factory create(
      Provider<GetStationUseCase> getStationUseCaseProvider,
      Provider<ReplayUseCases> replayUseCasesProvider,
      Provider<GetHighlightUseCase> getHighlightUseCaseProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<ReplayActualityMapper> replayActualityMapperProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<Context> contextProvider) {
    return new ReplayViewModel_ReplayViewModelFactory_Factory(getStationUseCaseProvider, replayUseCasesProvider, getHighlightUseCaseProvider, screenDisplayBindingProvider, replayActualityMapperProvider, remoteConfigUseCaseProvider, contextProvider);
  }

  /**
   * Passes its arguments straight to the ReplayViewModelFactory constructor with no checks. The
   * seven parameters all have different types, so passing them in the wrong order is a compile
   * error rather than wrong wiring.
   */
  public static ReplayViewModelFactory newInstance(GetStationUseCase getStationUseCase,
      ReplayUseCases replayUseCases, GetHighlightUseCase getHighlightUseCase,
      ScreenDisplayBinding screenDisplayBinding, ReplayActualityMapper replayActualityMapper,
      RemoteConfigUseCase remoteConfigUseCase, Context context) {
    return new ReplayViewModelFactory(getStationUseCase, replayUseCases, getHighlightUseCase, screenDisplayBinding, replayActualityMapper, remoteConfigUseCase, context);
  }
}
