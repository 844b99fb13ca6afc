/*
 * Supplies an EventRepository from an EventDatastore and an EventMapper. Both are read from their
 * providers on each get() and passed, with the stored RepositoryModule, to provideEventRepository.
 * The static helper of the same name makes that call and throws if it yields null. The constructor
 * and create() only store references.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.event.datastore.EventDatastore;
import com.talviren.radio.francebleu.android.data.event.mapper.EventMapper;
import com.talviren.radio.francebleu.android.domain.event.EventRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideEventRepositoryFactory implements Factory<EventRepository> {
  private final RepositoryModule module;

  private final Provider<EventDatastore> eventDatastoreProvider;

  private final Provider<EventMapper> eventMapperProvider;

  public RepositoryModule_ProvideEventRepositoryFactory(RepositoryModule module,
      Provider<EventDatastore> eventDatastoreProvider, Provider<EventMapper> eventMapperProvider) {
    this.module = module;
    this.eventDatastoreProvider = eventDatastoreProvider;
    this.eventMapperProvider = eventMapperProvider;
  }

  @Override
  public EventRepository get() {
    // Java's left-to-right argument order resolves the datastore before the mapper, so if the
    // datastore provider throws, the mapper is never requested.
    return provideEventRepository(module, eventDatastoreProvider.get(), eventMapperProvider.get());
  }

  public static RepositoryModule_ProvideEventRepositoryFactory create(RepositoryModule module,
      Provider<EventDatastore> eventDatastoreProvider, Provider<EventMapper> eventMapperProvider) {
    return new RepositoryModule_ProvideEventRepositoryFactory(module, eventDatastoreProvider, eventMapperProvider);
  }

  public static EventRepository provideEventRepository(RepositoryModule instance,
      EventDatastore eventDatastore, EventMapper eventMapper) {
    // A null repository from the module method is reported as a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideEventRepository(eventDatastore, eventMapper));
  }
}
