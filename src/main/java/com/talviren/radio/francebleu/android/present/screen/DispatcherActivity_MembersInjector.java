/*
 * Injects six collaborators into an existing DispatcherActivity: a department-selection use case,
 * a MainNavigator, the Didomi SDK instance, the nested DispatcherViewModel factory, a Crashlytics
 * app-start use case and a coroutine dispatcher provider. The providers are captured at
 * construction and resolved only when injectMembers runs. Each resolved value feeds one static
 * inject method, which assigns a package-visible field directly.
 */
package com.talviren.radio.francebleu.android.present.screen;

import com.talviren.radio.francebleu.android.domain.crashlytics.usecase.CrashlyticsAppStartChangeUseCase;
import com.talviren.radio.francebleu.android.domain.department.usecase.IsDepartmentSelectedUseCase;
import com.talviren.radio.francebleu.android.present.navigator.MainNavigator;
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider;

import dagger.MembersInjector;

import io.didomi.sdk.Didomi;

import javax.inject.Provider;

public final class DispatcherActivity_MembersInjector implements MembersInjector<DispatcherActivity> {
  /**
   * This provider supplies the IsDepartmentSelectedUseCase that ends up in the activity's
   * isStationSelectedUseCase field.
   */
  private final Provider<IsDepartmentSelectedUseCase> isStationSelectedUseCaseProvider;

  private final Provider<MainNavigator> navigatorProvider;

  private final Provider<Didomi> didomiProvider;

  /**
   * The activity receives the nested DispatcherViewModelFactory itself, not a DispatcherViewModel
   * instance.
   */
  private final Provider<DispatcherViewModel.DispatcherViewModelFactory> dispatcherViewModelFactoryProvider;

  private final Provider<CrashlyticsAppStartChangeUseCase> crashlyticsAppStartChangeUseCaseProvider;

  /**
   * The DispatcherViewModel factory also takes a CoroutineDispatcherProvider. Whether both receive
   * the same instance depends on how that type is bound.
   */
  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  public DispatcherActivity_MembersInjector(
      Provider<IsDepartmentSelectedUseCase> isStationSelectedUseCaseProvider,
      Provider<MainNavigator> navigatorProvider, Provider<Didomi> didomiProvider,
      Provider<DispatcherViewModel.DispatcherViewModelFactory> dispatcherViewModelFactoryProvider,
      Provider<CrashlyticsAppStartChangeUseCase> crashlyticsAppStartChangeUseCaseProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    this.isStationSelectedUseCaseProvider = isStationSelectedUseCaseProvider;
    this.navigatorProvider = navigatorProvider;
    this.didomiProvider = didomiProvider;
    this.dispatcherViewModelFactoryProvider = dispatcherViewModelFactoryProvider;
    this.crashlyticsAppStartChangeUseCaseProvider = crashlyticsAppStartChangeUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersInjector<DispatcherActivity> create(
      Provider<IsDepartmentSelectedUseCase> isStationSelectedUseCaseProvider,
      Provider<MainNavigator> navigatorProvider, Provider<Didomi> didomiProvider,
      Provider<DispatcherViewModel.DispatcherViewModelFactory> dispatcherViewModelFactoryProvider,
      Provider<CrashlyticsAppStartChangeUseCase> crashlyticsAppStartChangeUseCaseProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    return new DispatcherActivity_MembersInjector(isStationSelectedUseCaseProvider, navigatorProvider, didomiProvider, dispatcherViewModelFactoryProvider, crashlyticsAppStartChangeUseCaseProvider, dispatcherProvider);
  }

  @Override
  public void injectMembers(DispatcherActivity instance) {
    // Providers are resolved in this order, with one get call each per injection. A throw part-way
    // leaves the earlier fields set and the later ones unchanged.
    injectIsStationSelectedUseCase(instance, isStationSelectedUseCaseProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectDidomi(instance, didomiProvider.get());
    injectDispatcherViewModelFactory(instance, dispatcherViewModelFactoryProvider.get());
    injectCrashlyticsAppStartChangeUseCase(instance, crashlyticsAppStartChangeUseCaseProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
  }

  public static void injectIsStationSelectedUseCase(DispatcherActivity instance,
      IsDepartmentSelectedUseCase isStationSelectedUseCase) {
    instance.isStationSelectedUseCase = isStationSelectedUseCase;
  }

  /**
   * Each of these static methods writes one field from the same package. Calling injectMembers
   * again on the same activity therefore replaces every collaborator with freshly resolved values.
   */
  public static void injectNavigator(DispatcherActivity instance, MainNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectDidomi(DispatcherActivity instance, Didomi didomi) {
    instance.didomi = didomi;
  }

  public static void injectDispatcherViewModelFactory(DispatcherActivity instance,
      DispatcherViewModel.DispatcherViewModelFactory dispatcherViewModelFactory) {
    instance.dispatcherViewModelFactory = dispatcherViewModelFactory;
  }

  public static void injectCrashlyticsAppStartChangeUseCase(DispatcherActivity instance,
      CrashlyticsAppStartChangeUseCase crashlyticsAppStartChangeUseCase) {
    instance.crashlyticsAppStartChangeUseCase = crashlyticsAppStartChangeUseCase;
  }

  public static void injectDispatcherProvider(DispatcherActivity instance,
      CoroutineDispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }
}
