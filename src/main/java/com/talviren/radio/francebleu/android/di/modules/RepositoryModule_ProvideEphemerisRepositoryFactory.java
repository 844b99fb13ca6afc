/*
 * Supplies an EphemerisRepository by reading an EphemerisDatastore from its provider on each get()
 * and handing it to RepositoryModule.provideEphemerisRepository. The call goes through the static
 * helper, which also throws on a null result.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.ephemeris.datastore.EphemerisDatastore;
import com.talviren.radio.francebleu.android.domain.ephemeris.EphemerisRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideEphemerisRepositoryFactory implements Factory<EphemerisRepository> {
  private final RepositoryModule module;

  private final Provider<EphemerisDatastore> ephemerisDatastoreProvider;

  public RepositoryModule_ProvideEphemerisRepositoryFactory(RepositoryModule module,
      Provider<EphemerisDatastore> ephemerisDatastoreProvider) {
    this.module = module;
    this.ephemerisDatastoreProvider = ephemerisDatastoreProvider;
  }

  @Override
  public EphemerisRepository get() {
    // No instance is cached, so every call resolves the datastore and reruns the module method.
    return provideEphemerisRepository(module, ephemerisDatastoreProvider.get());
  }

  public static RepositoryModule_ProvideEphemerisRepositoryFactory create(RepositoryModule module,
      Provider<EphemerisDatastore> ephemerisDatastoreProvider) {
    return new RepositoryModule_ProvideEphemerisRepositoryFactory(module, ephemerisDatastoreProvider);
  }

  public static EphemerisRepository provideEphemerisRepository(RepositoryModule instance,
      EphemerisDatastore ephemerisDatastore) {
    // checkNotNullFromProvides turns a null return from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEphemerisRepository(ephemerisDatastore));
  }
}
