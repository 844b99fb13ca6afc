/*
 * Builds ReplayActualityMapper instances for Dagger from a Context provider. Each get() call asks
 * the provider for a Context and constructs a new mapper. The static create and newInstance
 * methods build the factory, or a mapper directly, without going through get().
 */
package com.talviren.radio.francebleu.android.present.screen.home.replay.mapper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReplayActualityMapper_Factory implements Factory<ReplayActualityMapper> {
  private final Provider<Context> contextProvider;

  public ReplayActualityMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReplayActualityMapper get() {
    return newInstance(contextProvider.get());
  }

  public static ReplayActualityMapper_Factory create(Provider<Context> contextProvider) {
    return new ReplayActualityMapper_Factory(contextProvider);
  }

  public static ReplayActualityMapper newInstance(Context context) {
    return new ReplayActualityMapper(context);
  }
}
