/*
 * Supplies a TimeRepository from RepositoryModule.provideTimeRepository, which takes no arguments,
 * so the factory stores only the module and calls it on every get().
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.domain.time.TimeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideTimeRepositoryFactory implements Factory<TimeRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideTimeRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public TimeRepository get() {
    return provideTimeRepository(module);
  }

  public static RepositoryModule_ProvideTimeRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideTimeRepositoryFactory(module);
  }

  public static TimeRepository provideTimeRepository(RepositoryModule instance) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTimeRepository());
  }
}
