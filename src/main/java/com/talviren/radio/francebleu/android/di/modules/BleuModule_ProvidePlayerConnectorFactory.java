/*
 * Builds a PlayerConnector by taking a Context from contextProvider and passing it to
 * BleuModule.providePlayerConnector. Each get repeats this, and a null from the module is rejected
 * with an exception.
 */
package com.talviren.radio.francebleu.android.di.modules;

import android.content.Context;

import com.talviren.player.PlayerConnector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BleuModule_ProvidePlayerConnectorFactory implements Factory<PlayerConnector> {
  private final BleuModule module;

  private final Provider<Context> contextProvider;

  public BleuModule_ProvidePlayerConnectorFactory(BleuModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlayerConnector get() {
    // The Context is fetched on every call, so each get uses whatever instance contextProvider
    // returns at that moment.
    return providePlayerConnector(module, contextProvider.get());
  }

  public static BleuModule_ProvidePlayerConnectorFactory create(BleuModule module,
      Provider<Context> contextProvider) {
    return new BleuModule_ProvidePlayerConnectorFactory(module, contextProvider);
  }

  public static PlayerConnector providePlayerConnector(BleuModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayerConnector(context));
  }
}
