/*
 * Builds a DepartmentRepository for Dagger from five datastores: departments, stations, TV
 * stations, regions and preferences. get() reads each of the five providers and passes the values,
 * with the stored RepositoryModule, to provideDepartmentRepository. The static helper of the same
 * name makes that call and turns a null result into a NullPointerException. The constructor,
 * create(), get() and the helper all pass the dependencies by position, so adding or reordering
 * one means changing all four together to match the module method.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.department.datastore.DepartmentDatastore;
import com.talviren.radio.francebleu.android.data.preferences.PreferencesDatastore;
import com.talviren.radio.francebleu.android.data.region.datastore.RegionsDatastore;
import com.talviren.radio.francebleu.android.data.station.datastore.StationDatastore;
import com.talviren.radio.francebleu.android.data.tvstations.datastore.TvStationDatastore;
import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideDepartmentRepositoryFactory implements Factory<DepartmentRepository> {
  private final RepositoryModule module;

  private final Provider<DepartmentDatastore> departmentDatastoreProvider;

  private final Provider<StationDatastore> stationDatastoreProvider;

  private final Provider<TvStationDatastore> tvStationDatastoreProvider;

  private final Provider<RegionsDatastore> regionsDatastoreProvider;

  private final Provider<PreferencesDatastore> preferencesDatastoreProvider;

  public RepositoryModule_ProvideDepartmentRepositoryFactory(RepositoryModule module,
      Provider<DepartmentDatastore> departmentDatastoreProvider,
      Provider<StationDatastore> stationDatastoreProvider,
      Provider<TvStationDatastore> tvStationDatastoreProvider,
      Provider<RegionsDatastore> regionsDatastoreProvider,
      Provider<PreferencesDatastore> preferencesDatastoreProvider) {
    this.module = module;
    this.departmentDatastoreProvider = departmentDatastoreProvider;
    this.stationDatastoreProvider = stationDatastoreProvider;
    this.tvStationDatastoreProvider = tvStationDatastoreProvider;
    this.regionsDatastoreProvider = regionsDatastoreProvider;
    this.preferencesDatastoreProvider = preferencesDatastoreProvider;
  }

  @Override
  public DepartmentRepository get() {
    // Providers are read left to right in the order department, station, TV station, regions,
    // preferences. An exception from one skips those after it and the module call. Nothing is
    // cached, so each get() returns whatever the module method yields on that call.
    return provideDepartmentRepository(module, departmentDatastoreProvider.get(), stationDatastoreProvider.get(), tvStationDatastoreProvider.get(), regionsDatastoreProvider.get(), preferencesDatastoreProvider.get());
  }

  public static RepositoryModule_ProvideDepartmentRepositoryFactory create(
      RepositoryModule module, Provider<DepartmentDatastore> departmentDatastoreProvider,
      Provider<StationDatastore> stationDatastoreProvider,
      Provider<TvStationDatastore> tvStationDatastoreProvider,
      Provider<RegionsDatastore> regionsDatastoreProvider,
      Provider<PreferencesDatastore> preferencesDatastoreProvider) {
    // create() takes the same five providers in the same order as the constructor. Each has a
    // distinct type, so passing two of them in swapped positions fails to compile.
    return new RepositoryModule_ProvideDepartmentRepositoryFactory(module, departmentDatastoreProvider, stationDatastoreProvider, tvStationDatastoreProvider, regionsDatastoreProvider, preferencesDatastoreProvider);
  }

  public static DepartmentRepository provideDepartmentRepository(RepositoryModule instance,
      DepartmentDatastore departmentDatastore, StationDatastore stationDatastore,
      TvStationDatastore tvStationDatastore, RegionsDatastore regionsDatastore,
      PreferencesDatastore preferencesDatastore) {
    // A null return from the module method throws a NullPointerException instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideDepartmentRepository(departmentDatastore, stationDatastore, tvStationDatastore, regionsDatastore, preferencesDatastore));
  }
}
