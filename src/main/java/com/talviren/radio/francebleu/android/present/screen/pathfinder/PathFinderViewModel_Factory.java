/*
 * Creates PathFinderViewModel instances by passing five dependencies to its constructor:
 * application context, path detail mapper, screen display binding, main navigator and path finder
 * use cases. create only stores the five providers. get() resolves each provider and hands the
 * values to newInstance, which calls the constructor. Nothing is cached, so each get() builds a
 * new view model.
 */
package com.talviren.radio.francebleu.android.present.screen.pathfinder;

import android.content.Context;

import com.talviren.radio.francebleu.android.present.navigator.MainNavigator;
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding;
import com.talviren.radio.francebleu.android.present.screen.pathfinder.mapper.PathDetailMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PathFinderViewModel_Factory implements Factory<PathFinderViewModel> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<PathDetailMapper> pathDetailMapperProvider;

  private final Provider<ScreenDisplayBinding> screenDisplayBindingProvider;

  private final Provider<MainNavigator> navigatorProvider;

  private final Provider<PathFinderUseCases> pathFinderUseCasesProvider;

  public PathFinderViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<PathDetailMapper> pathDetailMapperProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<MainNavigator> navigatorProvider,
      Provider<PathFinderUseCases> pathFinderUseCasesProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.pathDetailMapperProvider = pathDetailMapperProvider;
    this.screenDisplayBindingProvider = screenDisplayBindingProvider;
    this.navigatorProvider = navigatorProvider;
    this.pathFinderUseCasesProvider = pathFinderUseCasesProvider;
  }

  @Override
  public PathFinderViewModel get() {
    // Providers are resolved left to right, so any work done inside their get() calls happens in
    // this order. Whether a value is shared or fresh across calls depends on each provider, not on
    // this class.
    return newInstance(applicationContextProvider.get(), pathDetailMapperProvider.get(), screenDisplayBindingProvider.get(), navigatorProvider.get(), pathFinderUseCasesProvider.get());
  }

  public static PathFinderViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<PathDetailMapper> pathDetailMapperProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<MainNavigator> navigatorProvider,
      Provider<PathFinderUseCases> pathFinderUseCasesProvider) {
    // No provider is checked here. A null provider only fails, with a NullPointerException, when
    // get() later calls it.
    return new PathFinderViewModel_Factory(applicationContextProvider, pathDetailMapperProvider, screenDisplayBindingProvider, navigatorProvider, pathFinderUseCasesProvider);
  }

  public static PathFinderViewModel newInstance(Context applicationContext,
      PathDetailMapper pathDetailMapper, ScreenDisplayBinding screenDisplayBinding,
      MainNavigator navigator, PathFinderUseCases pathFinderUseCases) {
    // The static form lets callers build a view model from ready-made dependencies without any
    // providers, in the same argument order that get() uses.
    return new PathFinderViewModel(applicationContext, pathDetailMapper, screenDisplayBinding, navigator, pathFinderUseCases);
  }
}
