/*
 * Creates PodcastsListViewModel.PodcastsListViewModelFactory objects from three providers: the
 * Application, the podcasts use case and the screen display binding. get() resolves all three on
 * every call and passes them to newInstance, which calls the nested factory's constructor. Each
 * call therefore yields a new factory. Unlike the path finder factories, this one takes an
 * Application instead of a plain Context.
 */
package com.talviren.radio.francebleu.android.present.screen.podcasts;

import android.app.Application;

import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetPodcastsUseCase;
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PodcastsListViewModel_PodcastsListViewModelFactory_Factory implements Factory<PodcastsListViewModel.PodcastsListViewModelFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<GetPodcastsUseCase> podcastsUseCaseProvider;

  private final Provider<ScreenDisplayBinding> screenDisplayBindingProvider;

  public PodcastsListViewModel_PodcastsListViewModelFactory_Factory(
      Provider<Application> applicationProvider,
      Provider<GetPodcastsUseCase> podcastsUseCaseProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider) {
    this.applicationProvider = applicationProvider;
    this.podcastsUseCaseProvider = podcastsUseCaseProvider;
    this.screenDisplayBindingProvider = screenDisplayBindingProvider;
  }

  @Override
  public PodcastsListViewModel.PodcastsListViewModelFactory get() {
    // Providers are resolved in constructor order: application, use case, then binding. A provider
    // that throws stops the call before the factory is built.
    return newInstance(applicationProvider.get(), podcastsUseCaseProvider.get(), screenDisplayBindingProvider.get());
  }

  public static PodcastsListViewModel_PodcastsListViewModelFactory_Factory create(
      Provider<Application> applicationProvider,
      Provider<GetPodcastsUseCase> podcastsUseCaseProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider) {
    // The providers are stored as given, with no null checks.
    return new PodcastsListViewModel_PodcastsListViewModelFactory_Factory(applicationProvider, podcastsUseCaseProvider, screenDisplayBindingProvider);
  }

  public static PodcastsListViewModel.PodcastsListViewModelFactory newInstance(
      Application application, GetPodcastsUseCase gpuc, ScreenDisplayBinding binding) {
    // The nested factory's constructor receives the three values in the same positions that get()
    // resolves them.
    return new PodcastsListViewModel.PodcastsListViewModelFactory(application, gpuc, binding);
  }
}
