/*
 * Injects a DiffusionFragment with its view-model factory, markdown renderer and navigator,
 * following the same pattern as the article details injector but typed for the diffusion screen.
 * Providers are captured once at construction, and injectMembers calls each one every time it
 * runs. Whether two injected fragments get distinct or shared objects therefore depends on how
 * each provider is bound, not on this class.
 */
package com.talviren.radio.francebleu.android.present.screen.diffusion;

import com.talviren.radio.francebleu.android.present.markdown.ObservableMarkdownRenderer;
import com.talviren.radio.francebleu.android.present.navigator.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiffusionFragment_MembersInjector implements MembersInjector<DiffusionFragment> {
  private final Provider<DiffusionViewModel.DiffusionViewModelFactory> viewModelFactoryProvider;

  private final Provider<ObservableMarkdownRenderer> markdownRendererProvider;

  private final Provider<MainNavigator> navigatorProvider;

  public DiffusionFragment_MembersInjector(
      Provider<DiffusionViewModel.DiffusionViewModelFactory> viewModelFactoryProvider,
      Provider<ObservableMarkdownRenderer> markdownRendererProvider,
      Provider<MainNavigator> navigatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.markdownRendererProvider = markdownRendererProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<DiffusionFragment> create(
      Provider<DiffusionViewModel.DiffusionViewModelFactory> viewModelFactoryProvider,
      Provider<ObservableMarkdownRenderer> markdownRendererProvider,
      Provider<MainNavigator> navigatorProvider) {
    return new DiffusionFragment_MembersInjector(viewModelFactoryProvider, markdownRendererProvider, navigatorProvider);
  }

  /**
   * The fields are assigned in a fixed order through the static helpers. If a later provider
   * throws, the fields assigned before it stay set.
   */
  @Override
  public void injectMembers(DiffusionFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMarkdownRenderer(instance, markdownRendererProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's field must stay visible to this package for this
   * to compile.
   */
  public static void injectViewModelFactory(DiffusionFragment instance,
      DiffusionViewModel.DiffusionViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMarkdownRenderer(DiffusionFragment instance,
      ObservableMarkdownRenderer markdownRenderer) {
    instance.markdownRenderer = markdownRenderer;
  }

  public static void injectNavigator(DiffusionFragment instance, MainNavigator navigator) {
    instance.navigator = navigator;
  }
}
