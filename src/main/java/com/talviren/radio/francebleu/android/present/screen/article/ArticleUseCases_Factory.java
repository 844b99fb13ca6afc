/*
 * Assembles an ArticleUseCases bundle for Dagger from seven providers: getting an article,
 * checking share availability, four share handler use cases and PlayerToggleAodUseCase. The
 * constructor and create only store the providers. get() resolves all seven and forwards them to
 * newInstance, the one place that calls the ArticleUseCases constructor. A change to that
 * constructor's parameters therefore has to be mirrored in the fields, the constructor, create,
 * get and newInstance alike. The resulting bundle is one of the inputs taken by
 * ArticleViewModel_ArticleViewModelFactory_Factory.
 */
package com.talviren.radio.francebleu.android.present.screen.article;

import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetArticleUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerToggleAodUseCase;
import com.talviren.radio.francebleu.android.domain.share.usecase.HandleArticleEmailShareUseCase;
import com.talviren.radio.francebleu.android.domain.share.usecase.HandleArticleFacebookShareUseCase;
import com.talviren.radio.francebleu.android.domain.share.usecase.HandleArticleGenericShareUseCase;
import com.talviren.radio.francebleu.android.domain.share.usecase.HandleArticleTwitterShareUseCase;
import com.talviren.radio.francebleu.android.domain.share.usecase.ShareAvailabilityUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleUseCases_Factory implements Factory<ArticleUseCases> {
  /**
   * Each provider field matches one ArticleUseCases constructor parameter, declared in the same
   * order as that parameter list.
   */
  private final Provider<GetArticleUseCase> getArticleUseCaseProvider;

  private final Provider<ShareAvailabilityUseCase> shareAvailabilityUseCaseProvider;

  private final Provider<HandleArticleFacebookShareUseCase> handleArticleFacebookShareUseCaseProvider;

  private final Provider<HandleArticleTwitterShareUseCase> handleArticleTwitterShareUseCaseProvider;

  private final Provider<HandleArticleEmailShareUseCase> handleArticleEmailShareUseCaseProvider;

  private final Provider<HandleArticleGenericShareUseCase> handleArticleGenericShareUseCaseProvider;

  private final Provider<PlayerToggleAodUseCase> playerToggleAodUseCaseProvider;

  /**
   * Only references are stored and no provider is called here, so building this factory cannot
   * fail because a dependency value is missing.
   */
  public ArticleUseCases_Factory(Provider<GetArticleUseCase> getArticleUseCaseProvider,
      Provider<ShareAvailabilityUseCase> shareAvailabilityUseCaseProvider,
      Provider<HandleArticleFacebookShareUseCase> handleArticleFacebookShareUseCaseProvider,
      Provider<HandleArticleTwitterShareUseCase> handleArticleTwitterShareUseCaseProvider,
      Provider<HandleArticleEmailShareUseCase> handleArticleEmailShareUseCaseProvider,
      Provider<HandleArticleGenericShareUseCase> handleArticleGenericShareUseCaseProvider,
      Provider<PlayerToggleAodUseCase> playerToggleAodUseCaseProvider) {
    this.getArticleUseCaseProvider = getArticleUseCaseProvider;
    this.shareAvailabilityUseCaseProvider = shareAvailabilityUseCaseProvider;
    this.handleArticleFacebookShareUseCaseProvider = handleArticleFacebookShareUseCaseProvider;
    this.handleArticleTwitterShareUseCaseProvider = handleArticleTwitterShareUseCaseProvider;
    this.handleArticleEmailShareUseCaseProvider = handleArticleEmailShareUseCaseProvider;
    this.handleArticleGenericShareUseCaseProvider = handleArticleGenericShareUseCaseProvider;
    this.playerToggleAodUseCaseProvider = playerToggleAodUseCaseProvider;
  }

  @Override
  public ArticleUseCases get() {
    // All seven providers are queried on every call, left to right in constructor order. If any
    // provider throws, the exception propagates, no ArticleUseCases is built and the providers
    // after it are not queried.
    return newInstance(getArticleUseCaseProvider.get(), shareAvailabilityUseCaseProvider.get(), handleArticleFacebookShareUseCaseProvider.get(), handleArticleTwitterShareUseCaseProvider.get(), handleArticleEmailShareUseCaseProvider.get(), handleArticleGenericShareUseCaseProvider.get(), playerToggleAodUseCaseProvider.get());
  }

  /**
   * Does the same as the constructor but is reached through a static call; it returns the concrete
   * factory type rather than the Factory interface.
   */
  public static ArticleUseCases_Factory create(
      Provider<GetArticleUseCase> getArticleUseCaseProvider,
      Provider<ShareAvailabilityUseCase> shareAvailabilityUseCaseProvider,
      Provider<HandleArticleFacebookShareUseCase> handleArticleFacebookShareUseCaseProvider,
      Provider<HandleArticleTwitterShareUseCase> handleArticleTwitterShareUseCaseProvider,
      Provider<HandleArticleEmailShareUseCase> handleArticleEmailShareUseCaseProvider,
      Provider<HandleArticleGenericShareUseCase> handleArticleGenericShareUseCaseProvider,
      Provider<PlayerToggleAodUseCase> playerToggleAodUseCaseProvider) {
    return new ArticleUseCases_Factory(getArticleUseCaseProvider, shareAvailabilityUseCaseProvider, handleArticleFacebookShareUseCaseProvider, handleArticleTwitterShareUseCaseProvider, handleArticleEmailShareUseCaseProvider, handleArticleGenericShareUseCaseProvider, playerToggleAodUseCaseProvider);
  }

  /**
   * Takes use cases that are already resolved, so the bundle can be built without any providers.
   * All seven parameter types differ, so swapping two arguments is a compile error rather than a
   * silent mix-up.
   */
  public static ArticleUseCases newInstance(GetArticleUseCase getArticleUseCase,
      ShareAvailabilityUseCase shareAvailabilityUseCase,
      HandleArticleFacebookShareUseCase handleArticleFacebookShareUseCase,
      HandleArticleTwitterShareUseCase handleArticleTwitterShareUseCase,
      HandleArticleEmailShareUseCase handleArticleEmailShareUseCase,
      HandleArticleGenericShareUseCase handleArticleGenericShareUseCase,
      PlayerToggleAodUseCase playerToggleAodUseCase) {
    return new ArticleUseCases(getArticleUseCase, shareAvailabilityUseCase, handleArticleFacebookShareUseCase, handleArticleTwitterShareUseCase, handleArticleEmailShareUseCase, handleArticleGenericShareUseCase, playerToggleAodUseCase);
  }
}
