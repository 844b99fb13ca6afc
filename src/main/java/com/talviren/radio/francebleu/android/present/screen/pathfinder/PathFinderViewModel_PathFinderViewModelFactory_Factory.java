/*
 * Builds PathFinderViewModel.PathFinderViewModelFactory objects. This is the same type that
 * PathFinderFragment_MembersInjector writes into the fragment. The factory takes the same five
 * dependencies that PathFinderViewModel_Factory passes to the view model: context, mapper, screen
 * display binding, navigator and use cases. get() resolves the five providers and newInstance
 * passes their values, in order, to the nested factory's constructor. Each get() call creates a
 * new factory object.
 */
package com.talviren.radio.francebleu.android.present.screen.pathfinder;

import android.content.Context;

import com.talviren.radio.francebleu.android.present.navigator.MainNavigator;
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding;
import com.talviren.radio.francebleu.android.present.screen.pathfinder.mapper.PathDetailMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PathFinderViewModel_PathFinderViewModelFactory_Factory implements Factory<PathFinderViewModel.PathFinderViewModelFactory> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<PathDetailMapper> pathDetailMapperProvider;

  private final Provider<ScreenDisplayBinding> screenDisplayBindingProvider;

  private final Provider<MainNavigator> navigatorProvider;

  private final Provider<PathFinderUseCases> pathFinderUseCasesProvider;

  public PathFinderViewModel_PathFinderViewModelFactory_Factory(
      Provider<Context> applicationContextProvider,
      Provider<PathDetailMapper> pathDetailMapperProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<MainNavigator> navigatorProvider,
      Provider<PathFinderUseCases> pathFinderUseCasesProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.pathDetailMapperProvider = pathDetailMapperProvider;
    this.screenDisplayBindingProvider = screenDisplayBindingProvider;
    this.navigatorProvider = navigatorProvider;
    // The constructor only stores the providers. None of them is resolved until get() runs, so
    // building this class triggers no dependency work.
    this.pathFinderUseCasesProvider = pathFinderUseCasesProvider;
  }

  @Override
  public PathFinderViewModel.PathFinderViewModelFactory get() {
    // All five providers are asked on every call, in parameter order. Two factories obtained from
    // two get() calls therefore share only the values that the providers themselves share.
    return newInstance(applicationContextProvider.get(), pathDetailMapperProvider.get(), screenDisplayBindingProvider.get(), navigatorProvider.get(), pathFinderUseCasesProvider.get());
  }

  public static PathFinderViewModel_PathFinderViewModelFactory_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<PathDetailMapper> pathDetailMapperProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<MainNavigator> navigatorProvider,
      Provider<PathFinderUseCases> pathFinderUseCasesProvider) {
    // Static entry point that wraps the five providers unchanged. It does no null checks, so a bad
    // provider only shows up when get() is called.
    return new PathFinderViewModel_PathFinderViewModelFactory_Factory(applicationContextProvider, pathDetailMapperProvider, screenDisplayBindingProvider, navigatorProvider, pathFinderUseCasesProvider);
  }

  public static PathFinderViewModel.PathFinderViewModelFactory newInstance(
      Context applicationContext, PathDetailMapper pathDetailMapper,
      ScreenDisplayBinding screenDisplayBinding, MainNavigator navigator,
      PathFinderUseCases pathFinderUseCases) {
    // The argument order here must match the nested factory's constructor, which takes exactly
    // these five values.
    return new PathFinderViewModel.PathFinderViewModelFactory(applicationContext, pathDetailMapper, screenDisplayBinding, navigator, pathFinderUseCases);
  }
}
