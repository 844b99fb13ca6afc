/*
 * Fills the injectable fields of a LiveFragment object that already exists, so none of these
 * values reach it as constructor arguments. The six providers are captured once, through the
 * constructor or create(). injectMembers then resolves each provider and writes the value through
 * a static inject method that assigns one field directly. The static methods can also be called on
 * their own to set a single field.
 */
package com.talviren.radio.francebleu.android.present.screen.home.live;

import com.talviren.android.rfengage.app.Engage;
import com.talviren.radio.francebleu.android.domain.remoteconfig.usecase.RemoteConfigUseCase;
import com.talviren.radio.francebleu.android.present.navigator.MainNavigator;
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveFragment_MembersInjector implements MembersInjector<LiveFragment> {
  private final Provider<MainNavigator> navigatorProvider;

  private final Provider<LiveUseCases> liveUseCasesProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<LiveViewModel.LiveViewModelFactory> liveViewModelFactoryProvider;

  private final Provider<Engage> engageProvider;

  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  /**
   * Only stores the providers; none is asked for a value until injectMembers runs.
   */
  public LiveFragment_MembersInjector(Provider<MainNavigator> navigatorProvider,
      Provider<LiveUseCases> liveUseCasesProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<LiveViewModel.LiveViewModelFactory> liveViewModelFactoryProvider,
      Provider<Engage> engageProvider, Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    this.navigatorProvider = navigatorProvider;
    this.liveUseCasesProvider = liveUseCasesProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.liveViewModelFactoryProvider = liveViewModelFactoryProvider;
    this.engageProvider = engageProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersInjector<LiveFragment> create(Provider<MainNavigator> navigatorProvider,
      Provider<LiveUseCases> liveUseCasesProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<LiveViewModel.LiveViewModelFactory> liveViewModelFactoryProvider,
      Provider<Engage> engageProvider, Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    return new LiveFragment_MembersInjector(navigatorProvider, liveUseCasesProvider, remoteConfigUseCaseProvider, liveViewModelFactoryProvider, engageProvider, dispatcherProvider);
  }

  @Override
  public void injectMembers(LiveFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectLiveUseCases(instance, liveUseCasesProvider.get());
    injectRemoteConfigUseCase(instance, remoteConfigUseCaseProvider.get());
    injectLiveViewModelFactory(instance, liveViewModelFactoryProvider.get());
    injectEngage(instance, engageProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
  }

  /**
   * Writes the field directly rather than through a setter, so navigator in LiveFragment must be
   * visible from this class in the same package. The same holds for every field set by the methods
   * below.
   */
  public static void injectNavigator(LiveFragment instance, MainNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectLiveUseCases(LiveFragment instance, LiveUseCases liveUseCases) {
    instance.liveUseCases = liveUseCases;
  }

  public static void injectRemoteConfigUseCase(LiveFragment instance,
      RemoteConfigUseCase remoteConfigUseCase) {
    instance.remoteConfigUseCase = remoteConfigUseCase;
  }

  public static void injectLiveViewModelFactory(LiveFragment instance,
      LiveViewModel.LiveViewModelFactory liveViewModelFactory) {
    instance.liveViewModelFactory = liveViewModelFactory;
  }

  public static void injectEngage(LiveFragment instance, Engage engage) {
    instance.engage = engage;
  }

  /**
   * Last of the six writes; after it returns, the fragment holds every dependency this injector
   * knows about.
   */
  public static void injectDispatcherProvider(LiveFragment instance,
      CoroutineDispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }
}
