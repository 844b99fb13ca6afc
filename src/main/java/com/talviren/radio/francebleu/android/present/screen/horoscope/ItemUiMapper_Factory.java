/*
 * Builds ItemUiMapper objects from a Context provider, resolving the Context only when get() is
 * called rather than when this factory is created.
 */
package com.talviren.radio.francebleu.android.present.screen.horoscope;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemUiMapper_Factory implements Factory<ItemUiMapper> {
  private final Provider<Context> contextProvider;

  public ItemUiMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ItemUiMapper get() {
    // Each call yields a new ItemUiMapper; which Context it receives depends on the provider.
    return newInstance(contextProvider.get());
  }

  public static ItemUiMapper_Factory create(Provider<Context> contextProvider) {
    return new ItemUiMapper_Factory(contextProvider);
  }

  public static ItemUiMapper newInstance(Context context) {
    return new ItemUiMapper(context);
  }
}
