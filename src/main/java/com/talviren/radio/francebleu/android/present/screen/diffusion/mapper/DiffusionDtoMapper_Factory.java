/*
 * Supplies DiffusionDtoMapper instances to Dagger by reading the stored Context provider in get()
 * and passing the result to newInstance, which always calls the constructor.
 */
package com.talviren.radio.francebleu.android.present.screen.diffusion.mapper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiffusionDtoMapper_Factory implements Factory<DiffusionDtoMapper> {
  private final Provider<Context> contextProvider;

  public DiffusionDtoMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DiffusionDtoMapper get() {
    // Nothing is cached here, so two get() calls return two separate mappers.
    return newInstance(contextProvider.get());
  }

  public static DiffusionDtoMapper_Factory create(Provider<Context> contextProvider) {
    return new DiffusionDtoMapper_Factory(contextProvider);
  }

  public static DiffusionDtoMapper newInstance(Context context) {
    return new DiffusionDtoMapper(context);
  }
}
