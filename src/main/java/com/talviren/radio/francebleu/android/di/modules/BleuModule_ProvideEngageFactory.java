/*
 * Builds the Engage object for the Dagger graph from the Application. get() resolves the
 * Application provider and gives it to BleuModule.provideEngage, and a null return raises
 * NullPointerException.
 */
package com.talviren.radio.francebleu.android.di.modules;

import android.app.Application;

import com.talviren.android.rfengage.app.Engage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BleuModule_ProvideEngageFactory implements Factory<Engage> {
  private final BleuModule module;

  private final Provider<Application> applicationProvider;

  public BleuModule_ProvideEngageFactory(BleuModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Engage get() {
    // The Application provider is queried only when get() runs, so creating this factory does not
    // by itself obtain an Application.
    return provideEngage(module, applicationProvider.get());
  }

  public static BleuModule_ProvideEngageFactory create(BleuModule module,
      Provider<Application> applicationProvider) {
    return new BleuModule_ProvideEngageFactory(module, applicationProvider);
  }

  public static Engage provideEngage(BleuModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideEngage(application));
  }
}
