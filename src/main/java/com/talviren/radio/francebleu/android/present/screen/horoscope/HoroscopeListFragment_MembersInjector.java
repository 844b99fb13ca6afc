/*
 * Injects four fields into a HoroscopeListFragment: its view-model factory, navigator, a
 * screen-reader use case and a Markwon instance for Markdown rendering. injectMembers pulls one
 * value from each provider per call and assigns it through one static inject method per field.
 * Each setter can also be used alone with a ready value.
 */
package com.talviren.radio.francebleu.android.present.screen.horoscope;

import com.talviren.radio.francebleu.android.domain.device.usecase.ScreenReaderEnabledUseCase;
import com.talviren.radio.francebleu.android.present.navigator.MainNavigator;

import dagger.MembersInjector;

import io.noties.markwon.Markwon;

import javax.inject.Provider;

public final class HoroscopeListFragment_MembersInjector implements MembersInjector<HoroscopeListFragment> {
  private final Provider<HoroscopeListViewModel.HoroscopeListViewModelFactory> viewmodelFactoryProvider;

  private final Provider<MainNavigator> navigatorProvider;

  private final Provider<ScreenReaderEnabledUseCase> screenReaderUseCaseProvider;

  private final Provider<Markwon> markwonProvider;

  public HoroscopeListFragment_MembersInjector(
      Provider<HoroscopeListViewModel.HoroscopeListViewModelFactory> viewmodelFactoryProvider,
      Provider<MainNavigator> navigatorProvider,
      Provider<ScreenReaderEnabledUseCase> screenReaderUseCaseProvider,
      Provider<Markwon> markwonProvider) {
    this.viewmodelFactoryProvider = viewmodelFactoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.screenReaderUseCaseProvider = screenReaderUseCaseProvider;
    this.markwonProvider = markwonProvider;
  }

  public static MembersInjector<HoroscopeListFragment> create(
      Provider<HoroscopeListViewModel.HoroscopeListViewModelFactory> viewmodelFactoryProvider,
      Provider<MainNavigator> navigatorProvider,
      Provider<ScreenReaderEnabledUseCase> screenReaderUseCaseProvider,
      Provider<Markwon> markwonProvider) {
    return new HoroscopeListFragment_MembersInjector(viewmodelFactoryProvider, navigatorProvider, screenReaderUseCaseProvider, markwonProvider);
  }

  @Override
  public void injectMembers(HoroscopeListFragment instance) {
    // Fields are set in the order the providers are declared. A provider that throws stops
    // injection and leaves the later fields unset.
    injectViewmodelFactory(instance, viewmodelFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectScreenReaderUseCase(instance, screenReaderUseCaseProvider.get());
    // The Markwon instance from the provider is stored as it is. This injector applies no plugins
    // or configuration to it.
    injectMarkwon(instance, markwonProvider.get());
  }

  public static void injectViewmodelFactory(HoroscopeListFragment instance,
      HoroscopeListViewModel.HoroscopeListViewModelFactory viewmodelFactory) {
    instance.viewmodelFactory = viewmodelFactory;
  }

  public static void injectNavigator(HoroscopeListFragment instance, MainNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectScreenReaderUseCase(HoroscopeListFragment instance,
      ScreenReaderEnabledUseCase screenReaderUseCase) {
    // Like the other setters, this writes the field directly, so the field must be at least
    // package-visible in the fragment.
    instance.screenReaderUseCase = screenReaderUseCase;
  }

  public static void injectMarkwon(HoroscopeListFragment instance, Markwon markwon) {
    instance.markwon = markwon;
  }
}
