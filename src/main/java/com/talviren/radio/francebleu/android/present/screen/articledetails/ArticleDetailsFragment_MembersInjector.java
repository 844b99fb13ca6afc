/*
 * Fills three fields of an ArticleDetailsFragment from Dagger providers: the view-model factory,
 * the markdown renderer and the navigator. The constructor or create only stores the providers.
 * injectMembers then asks each provider for a value and routes it through a static inject method
 * that assigns the field directly. Those fields must therefore stay reachable from this package.
 */
package com.talviren.radio.francebleu.android.present.screen.articleDetails;

import com.talviren.radio.francebleu.android.present.markdown.ObservableMarkdownRenderer;
import com.talviren.radio.francebleu.android.present.navigator.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleDetailsFragment_MembersInjector implements MembersInjector<ArticleDetailsFragment> {
  private final Provider<ArticleDetailsViewModel.ArticleDetailsViewModelFactory> viewmodelFactoryProvider;

  private final Provider<ObservableMarkdownRenderer> markdownRendererProvider;

  private final Provider<MainNavigator> navigatorProvider;

  public ArticleDetailsFragment_MembersInjector(
      Provider<ArticleDetailsViewModel.ArticleDetailsViewModelFactory> viewmodelFactoryProvider,
      Provider<ObservableMarkdownRenderer> markdownRendererProvider,
      Provider<MainNavigator> navigatorProvider) {
    this.viewmodelFactoryProvider = viewmodelFactoryProvider;
    this.markdownRendererProvider = markdownRendererProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<ArticleDetailsFragment> create(
      Provider<ArticleDetailsViewModel.ArticleDetailsViewModelFactory> viewmodelFactoryProvider,
      Provider<ObservableMarkdownRenderer> markdownRendererProvider,
      Provider<MainNavigator> navigatorProvider) {
    return new ArticleDetailsFragment_MembersInjector(
        viewmodelFactoryProvider, markdownRendererProvider, navigatorProvider);
  }

  /**
   * Assignment order is fixed: view-model factory, then renderer, then navigator. If a provider
   * throws, the fields set before it keep their new values and the later ones stay untouched.
   */
  @Override
  public void injectMembers(ArticleDetailsFragment instance) {
    injectViewmodelFactory(instance, viewmodelFactoryProvider.get());
    injectMarkdownRenderer(instance, markdownRendererProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * The static setters can be called on their own to set a single field without touching the other
   * two.
   */
  public static void injectViewmodelFactory(ArticleDetailsFragment instance,
      ArticleDetailsViewModel.ArticleDetailsViewModelFactory viewmodelFactory) {
    instance.viewmodelFactory = viewmodelFactory;
  }

  public static void injectMarkdownRenderer(ArticleDetailsFragment instance,
      ObservableMarkdownRenderer markdownRenderer) {
    instance.markdownRenderer = markdownRenderer;
  }

  public static void injectNavigator(ArticleDetailsFragment instance, MainNavigator navigator) {
    instance.navigator = navigator;
  }
}
