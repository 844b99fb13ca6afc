/*
 * Builds ArticleDetailMapper objects, each needing only a Context, under Dagger's Factory
 * contract. Every call to get() pulls a Context from the stored provider and passes it to
 * newInstance, so each call yields a new mapper.
 */
package com.talviren.radio.francebleu.android.present.screen.article.mapper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleDetailMapper_Factory implements Factory<ArticleDetailMapper> {
  private final Provider<Context> contextProvider;

  public ArticleDetailMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ArticleDetailMapper get() {
    return newInstance(contextProvider.get());
  }

  public static ArticleDetailMapper_Factory create(Provider<Context> contextProvider) {
    return new ArticleDetailMapper_Factory(contextProvider);
  }

  public static ArticleDetailMapper newInstance(Context context) {
    return new ArticleDetailMapper(context);
  }
}
