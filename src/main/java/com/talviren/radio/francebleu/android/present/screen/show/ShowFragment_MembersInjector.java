/*
 * Fills the three injectable fields of a ShowFragment from providers held since construction.
 * injectMembers asks each provider for one value, in the order view-model factory, screen display
 * binding, article use cases, and writes it straight into the matching field. The static inject
 * methods do the same single writes and can also be called on their own with values already in
 * hand.
 */
package com.talviren.radio.francebleu.android.present.screen.show;

import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding;
import com.talviren.radio.francebleu.android.present.screen.article.ArticleUseCases;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowFragment_MembersInjector implements MembersInjector<ShowFragment> {
  /**
   * Providers are stored unresolved, and each injectMembers call asks them again. Whether two
   * fragments share an instance is therefore up to how each provider is bound.
   */
  private final Provider<ShowViewModel.ShowViewModelFactory> showViewModelFactoryProvider;

  private final Provider<ScreenDisplayBinding> screenDisplayBindingProvider;

  private final Provider<ArticleUseCases> articleUseCasesProvider;

  public ShowFragment_MembersInjector(
      Provider<ShowViewModel.ShowViewModelFactory> showViewModelFactoryProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<ArticleUseCases> articleUseCasesProvider) {
    this.showViewModelFactoryProvider = showViewModelFactoryProvider;
    this.screenDisplayBindingProvider = screenDisplayBindingProvider;
    this.articleUseCasesProvider = articleUseCasesProvider;
  }

  public static MembersInjector<ShowFragment> create(
      Provider<ShowViewModel.ShowViewModelFactory> showViewModelFactoryProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<ArticleUseCases> articleUseCasesProvider) {
    return new ShowFragment_MembersInjector(showViewModelFactoryProvider, screenDisplayBindingProvider, articleUseCasesProvider);
  }

  @Override
  public void injectMembers(ShowFragment instance) {
    // Values are fetched at injection time, not when the injector is built. A provider that throws
    // leaves the later fields unset.
    injectShowViewModelFactory(instance, showViewModelFactoryProvider.get());
    injectScreenDisplayBinding(instance, screenDisplayBindingProvider.get());
    injectArticleUseCases(instance, articleUseCasesProvider.get());
  }

  /**
   * Plain field write with no null check. The field must be reachable from this package, so it
   * cannot be private in ShowFragment.
   */
  public static void injectShowViewModelFactory(ShowFragment instance,
      ShowViewModel.ShowViewModelFactory showViewModelFactory) {
    instance.showViewModelFactory = showViewModelFactory;
  }

  public static void injectScreenDisplayBinding(ShowFragment instance,
      ScreenDisplayBinding screenDisplayBinding) {
    instance.screenDisplayBinding = screenDisplayBinding;
  }

  public static void injectArticleUseCases(ShowFragment instance,
      ArticleUseCases articleUseCases) {
    instance.articleUseCases = articleUseCases;
  }
}
