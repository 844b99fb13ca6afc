/*
 * Gives Dagger DiffusionToUiMapper objects: create and the constructor only keep the Context
 * provider, and get() reads it and hands the Context to newInstance.
 */
package com.talviren.radio.francebleu.android.present.screen.diffusion.mapper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiffusionToUiMapper_Factory implements Factory<DiffusionToUiMapper> {
  private final Provider<Context> contextProvider;

  public DiffusionToUiMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DiffusionToUiMapper get() {
    // The provider is read on every call and no mapper is cached, so each call yields a new
    // DiffusionToUiMapper.
    return newInstance(contextProvider.get());
  }

  public static DiffusionToUiMapper_Factory create(Provider<Context> contextProvider) {
    return new DiffusionToUiMapper_Factory(contextProvider);
  }

  public static DiffusionToUiMapper newInstance(Context context) {
    return new DiffusionToUiMapper(context);
  }
}
