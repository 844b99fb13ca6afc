/*
 * Supplies a HoroscopeRepository by handing a NetworkHoroscopeDatastore, a CruiserActualityMapper
 * and a CruiserTaxonomyMapper to RepositoryModule.provideHoroscopeRepository. The constructor and
 * create() only store the module and the three providers, and no dependency is resolved until
 * get() runs. get() then resolves each provider and routes through the static
 * provideHoroscopeRepository, which other code can also call with ready-made objects.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.actuality.datastore.mapper.CruiserActualityMapper;
import com.talviren.radio.francebleu.android.data.actuality.datastore.mapper.CruiserTaxonomyMapper;
import com.talviren.radio.francebleu.android.data.horoscope.datastore.NetworkHoroscopeDatastore;
import com.talviren.radio.francebleu.android.domain.horoscope.HoroscopeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideHoroscopeRepositoryFactory implements Factory<HoroscopeRepository> {
  private final RepositoryModule module;

  /**
   * Providers are held rather than instances, so resolution is put off until each get() call.
   */
  private final Provider<NetworkHoroscopeDatastore> horoscopeDatastoreProvider;

  private final Provider<CruiserActualityMapper> actualityMapperProvider;

  private final Provider<CruiserTaxonomyMapper> taxonomyMapperProvider;

  public RepositoryModule_ProvideHoroscopeRepositoryFactory(RepositoryModule module,
      Provider<NetworkHoroscopeDatastore> horoscopeDatastoreProvider,
      Provider<CruiserActualityMapper> actualityMapperProvider,
      Provider<CruiserTaxonomyMapper> taxonomyMapperProvider) {
    this.module = module;
    this.horoscopeDatastoreProvider = horoscopeDatastoreProvider;
    this.actualityMapperProvider = actualityMapperProvider;
    this.taxonomyMapperProvider = taxonomyMapperProvider;
  }

  @Override
  public HoroscopeRepository get() {
    // Arguments are evaluated left to right: datastore, then actuality mapper, then taxonomy
    // mapper. A provider that throws stops the chain before later providers are asked and before
    // the module method runs.
    return provideHoroscopeRepository(module, horoscopeDatastoreProvider.get(), actualityMapperProvider.get(), taxonomyMapperProvider.get());
  }

  public static RepositoryModule_ProvideHoroscopeRepositoryFactory create(RepositoryModule module,
      Provider<NetworkHoroscopeDatastore> horoscopeDatastoreProvider,
      Provider<CruiserActualityMapper> actualityMapperProvider,
      Provider<CruiserTaxonomyMapper> taxonomyMapperProvider) {
    // Equivalent to calling the constructor: a static entry point taking the same arguments in the
    // same order.
    return new RepositoryModule_ProvideHoroscopeRepositoryFactory(module, horoscopeDatastoreProvider, actualityMapperProvider, taxonomyMapperProvider);
  }

  public static HoroscopeRepository provideHoroscopeRepository(RepositoryModule instance,
      NetworkHoroscopeDatastore horoscopeDatastore, CruiserActualityMapper actualityMapper,
      CruiserTaxonomyMapper taxonomyMapper) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException
    // instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideHoroscopeRepository(horoscopeDatastore, actualityMapper, taxonomyMapper));
  }
}
