/*
 * Sets three fields on a ReplayFragment that already exists, taking each value from an injected
 * provider. injectMembers takes one value from each provider and passes it to a static inject
 * method. Each inject method writes straight into one fragment field, so those fields must be
 * visible from this package.
 */
package com.talviren.radio.francebleu.android.present.screen.home.replay;

import com.talviren.radio.francebleu.android.domain.remoteconfig.usecase.RemoteConfigUseCase;
import com.talviren.radio.francebleu.android.present.navigator.MainNavigator;
import com.talviren.radio.francebleu.android.present.screen.home.replay.ReplayViewModel.ReplayViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReplayFragment_MembersInjector implements MembersInjector<ReplayFragment> {
  private final Provider<ReplayViewModelFactory> viewModelFactoryProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<MainNavigator> mainNavigatorProvider;

  public ReplayFragment_MembersInjector(Provider<ReplayViewModelFactory> viewModelFactoryProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<MainNavigator> mainNavigatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend on the interface and not on this
   * class.
   */
  public static MembersInjector<ReplayFragment> create(
      Provider<ReplayViewModelFactory> viewModelFactoryProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<MainNavigator> mainNavigatorProvider) {
    return new ReplayFragment_MembersInjector(viewModelFactoryProvider, remoteConfigUseCaseProvider, mainNavigatorProvider);
  }

  /**
   * Fields are written in this order: view model factory, remote config use case, navigator. Each
   * provider is asked once per call, so injecting the same fragment again replaces all three
   * fields with whatever the providers return at that moment. If a provider throws, the fields
   * written before it keep their new values.
   */
  @Override
  public void injectMembers(ReplayFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRemoteConfigUseCase(instance, remoteConfigUseCaseProvider.get());
    injectMainNavigator(instance, mainNavigatorProvider.get());
  }

  /**
   * Static, so a caller that already holds a ReplayViewModelFactory can set just this field
   * without building the injector. It does no null checks, so passing null leaves the field null.
   */
  public static void injectViewModelFactory(ReplayFragment instance,
      ReplayViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectRemoteConfigUseCase(ReplayFragment instance,
      RemoteConfigUseCase remoteConfigUseCase) {
    instance.remoteConfigUseCase = remoteConfigUseCase;
  }

  public static void injectMainNavigator(ReplayFragment instance, MainNavigator mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }
}
