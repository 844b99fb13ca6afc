/*
 * Produces DiffusionViewModel.DiffusionViewModelFactory objects from five dependencies: the
 * DiffusionUseCases bundle, a Context, the markdown renderer, a DiffusionToUiMapper and a
 * ScreenDisplayBinding. The five providers are captured in the constructor. Each call to get()
 * resolves them and hands them by position to newInstance, which runs the nested factory's
 * constructor, so every call yields a fresh nested factory.
 */
package com.talviren.radio.francebleu.android.present.screen.diffusion;

import android.content.Context;

import com.talviren.radio.francebleu.android.present.markdown.ObservableMarkdownRenderer;
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding;
import com.talviren.radio.francebleu.android.present.screen.diffusion.mapper.DiffusionToUiMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiffusionViewModel_DiffusionViewModelFactory_Factory implements Factory<DiffusionViewModel.DiffusionViewModelFactory> {
  private final Provider<DiffusionUseCases> diffusionUseCasesProvider;

  /**
   * The name says application context, but the type is plain Context; nothing here controls which
   * context the provider actually returns.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<ObservableMarkdownRenderer> markdownRendererProvider;

  private final Provider<DiffusionToUiMapper> diffusionToUiMapperProvider;

  private final Provider<ScreenDisplayBinding> screenDisplayBindingProvider;

  public DiffusionViewModel_DiffusionViewModelFactory_Factory(
      Provider<DiffusionUseCases> diffusionUseCasesProvider,
      Provider<Context> applicationContextProvider,
      Provider<ObservableMarkdownRenderer> markdownRendererProvider,
      Provider<DiffusionToUiMapper> diffusionToUiMapperProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider) {
    this.diffusionUseCasesProvider = diffusionUseCasesProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.markdownRendererProvider = markdownRendererProvider;
    this.diffusionToUiMapperProvider = diffusionToUiMapperProvider;
    this.screenDisplayBindingProvider = screenDisplayBindingProvider;
  }

  @Override
  public DiffusionViewModel.DiffusionViewModelFactory get() {
    // All five providers are queried left to right before construction, and a failure in any of
    // them means no factory is built. Because the five types are distinct, swapping two arguments
    // here would not compile.
    return newInstance(diffusionUseCasesProvider.get(), applicationContextProvider.get(), markdownRendererProvider.get(), diffusionToUiMapperProvider.get(), screenDisplayBindingProvider.get());
  }

  public static DiffusionViewModel_DiffusionViewModelFactory_Factory create(
      Provider<DiffusionUseCases> diffusionUseCasesProvider,
      Provider<Context> applicationContextProvider,
      Provider<ObservableMarkdownRenderer> markdownRendererProvider,
      Provider<DiffusionToUiMapper> diffusionToUiMapperProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider) {
    return new DiffusionViewModel_DiffusionViewModelFactory_Factory(diffusionUseCasesProvider, applicationContextProvider, markdownRendererProvider, diffusionToUiMapperProvider, screenDisplayBindingProvider);
  }

  /**
   * Lets a caller build the nested factory from values it already holds, without going through
   * providers.
   */
  public static DiffusionViewModel.DiffusionViewModelFactory newInstance(
      DiffusionUseCases diffusionUseCases, Context applicationContext,
      ObservableMarkdownRenderer markdownRenderer, DiffusionToUiMapper diffusionToUiMapper,
      ScreenDisplayBinding screenDisplayBinding) {
    return new DiffusionViewModel.DiffusionViewModelFactory(diffusionUseCases, applicationContext, markdownRenderer, diffusionToUiMapper, screenDisplayBinding);
  }
}
