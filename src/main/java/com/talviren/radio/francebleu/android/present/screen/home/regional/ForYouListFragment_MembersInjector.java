/*
 * Fills four fields of a ForYouListFragment: a MainNavigator, an ArticleByRegionDataSourceFactory,
 * a RemoteConfigUseCase and a ScreenDisplayBinding. The providers are stored at construction and
 * read only when injectMembers runs, once per provider per call. Each value then passes through a
 * matching static setter that writes the fragment field directly, so those fields must keep at
 * least package access within this package.
 */
package com.talviren.radio.francebleu.android.present.screen.home.regional;

import com.talviren.radio.francebleu.android.domain.remoteconfig.usecase.RemoteConfigUseCase;
import com.talviren.radio.francebleu.android.present.navigator.MainNavigator;
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding;
import com.talviren.radio.francebleu.android.present.screen.home.regional.paging.ArticleByRegionDataSourceFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForYouListFragment_MembersInjector implements MembersInjector<ForYouListFragment> {
  private final Provider<MainNavigator> navigatorProvider;

  private final Provider<ArticleByRegionDataSourceFactory> articleByRegionDataSourceFactoryProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<ScreenDisplayBinding> screenDisplayBindingProvider;

  /**
   * Each argument is a Provider of a different element type, so passing two of them in swapped
   * order fails to compile rather than injecting the wrong object.
   */
  public ForYouListFragment_MembersInjector(Provider<MainNavigator> navigatorProvider,
      Provider<ArticleByRegionDataSourceFactory> articleByRegionDataSourceFactoryProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider) {
    this.navigatorProvider = navigatorProvider;
    this.articleByRegionDataSourceFactoryProvider = articleByRegionDataSourceFactoryProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.screenDisplayBindingProvider = screenDisplayBindingProvider;
  }

  public static MembersInjector<ForYouListFragment> create(
      Provider<MainNavigator> navigatorProvider,
      Provider<ArticleByRegionDataSourceFactory> articleByRegionDataSourceFactoryProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider) {
    return new ForYouListFragment_MembersInjector(navigatorProvider, articleByRegionDataSourceFactoryProvider, remoteConfigUseCaseProvider, screenDisplayBindingProvider);
  }

  @Override
  public void injectMembers(ForYouListFragment instance) {
    // Injection runs in a fixed order, navigator first and screen display binding last. If any
    // provider throws, the fields before it are already written and the rest keep their prior
    // values.
    injectNavigator(instance, navigatorProvider.get());
    injectArticleByRegionDataSourceFactory(instance, articleByRegionDataSourceFactoryProvider.get());
    injectRemoteConfigUseCase(instance, remoteConfigUseCaseProvider.get());
    injectScreenDisplayBinding(instance, screenDisplayBindingProvider.get());
  }

  public static void injectNavigator(ForYouListFragment instance, MainNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectArticleByRegionDataSourceFactory(ForYouListFragment instance,
      ArticleByRegionDataSourceFactory articleByRegionDataSourceFactory) {
    // Repeated injectMembers calls replace this value with whatever the provider returns next,
    // which is a new object if the binding hands out a fresh instance per get().
    instance.articleByRegionDataSourceFactory = articleByRegionDataSourceFactory;
  }

  public static void injectRemoteConfigUseCase(ForYouListFragment instance,
      RemoteConfigUseCase remoteConfigUseCase) {
    instance.remoteConfigUseCase = remoteConfigUseCase;
  }

  public static void injectScreenDisplayBinding(ForYouListFragment instance,
      ScreenDisplayBinding screenDisplayBinding) {
    // This is the last field written. Once it is set, every field handled by injectMembers has
    // been assigned for this call.
    instance.screenDisplayBinding = screenDisplayBinding;
  }
}
