/*
 * Produces an RfAlarmManager by passing a freshly read Context to BleuModule.provideAlarmManager;
 * create() and the constructor just store the module and the Context provider.
 */
package com.talviren.radio.francebleu.android.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.talviren.alarm.RfAlarmManager;

import javax.inject.Provider;

public final class BleuModule_ProvideAlarmManagerFactory implements Factory<RfAlarmManager> {
  private final BleuModule module;

  private final Provider<Context> contextProvider;

  public BleuModule_ProvideAlarmManagerFactory(BleuModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RfAlarmManager get() {
    return provideAlarmManager(module, contextProvider.get());
  }

  public static BleuModule_ProvideAlarmManagerFactory create(BleuModule module,
      Provider<Context> contextProvider) {
    return new BleuModule_ProvideAlarmManagerFactory(module, contextProvider);
  }

  public static RfAlarmManager provideAlarmManager(BleuModule instance, Context context) {
    // A null from provideAlarmManager fails here with a NullPointerException rather than being
    // injected. Each get() calls the module again, so it returns whatever the module hands back
    // each time.
    return Preconditions.checkNotNullFromProvides(instance.provideAlarmManager(context));
  }
}
