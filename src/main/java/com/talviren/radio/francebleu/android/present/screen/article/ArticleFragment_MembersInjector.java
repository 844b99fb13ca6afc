/*
 * Injects three fields of an ArticleFragment: its view-model factory, a markdown renderer and a
 * navigator. The providers are captured at construction and are only queried when injectMembers
 * runs. Each value then goes through its own static setter, which writes the fragment's field
 * directly. Until injectMembers is called on a fragment, those three fields keep whatever value
 * the fragment gave them.
 */
package com.talviren.radio.francebleu.android.present.screen.article;

import com.talviren.radio.francebleu.android.present.markdown.ObservableMarkdownRenderer;
import com.talviren.radio.francebleu.android.present.navigator.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleFragment_MembersInjector implements MembersInjector<ArticleFragment> {
  private final Provider<ArticleViewModel.ArticleViewModelFactory> viewmodelFactoryProvider;

  private final Provider<ObservableMarkdownRenderer> markdownRendererProvider;

  private final Provider<MainNavigator> navigatorProvider;

  public ArticleFragment_MembersInjector(
      Provider<ArticleViewModel.ArticleViewModelFactory> viewmodelFactoryProvider,
      Provider<ObservableMarkdownRenderer> markdownRendererProvider,
      Provider<MainNavigator> navigatorProvider) {
    this.viewmodelFactoryProvider = viewmodelFactoryProvider;
    this.markdownRendererProvider = markdownRendererProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<ArticleFragment> create(
      Provider<ArticleViewModel.ArticleViewModelFactory> viewmodelFactoryProvider,
      Provider<ObservableMarkdownRenderer> markdownRendererProvider,
      Provider<MainNavigator> navigatorProvider) {
    return new ArticleFragment_MembersInjector(viewmodelFactoryProvider, markdownRendererProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(ArticleFragment instance) {
    // One value is taken from each provider per call, in the order factory, renderer, navigator.
    // Each setter assigns only its own field, so no setter depends on another.
    injectViewmodelFactory(instance, viewmodelFactoryProvider.get());
    injectMarkdownRenderer(instance, markdownRendererProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectViewmodelFactory(ArticleFragment instance,
      ArticleViewModel.ArticleViewModelFactory viewmodelFactory) {
    instance.viewmodelFactory = viewmodelFactory;
  }

  public static void injectMarkdownRenderer(ArticleFragment instance,
      ObservableMarkdownRenderer markdownRenderer) {
    instance.markdownRenderer = markdownRenderer;
  }

  /**
   * These direct field writes require the fragment's fields to be visible from this package;
   * making any of them private would break compilation.
   */
  public static void injectNavigator(ArticleFragment instance, MainNavigator navigator) {
    instance.navigator = navigator;
  }
}
