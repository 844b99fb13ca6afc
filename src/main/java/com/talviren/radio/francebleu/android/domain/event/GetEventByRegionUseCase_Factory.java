/*
 * Creates GetEventByRegionUseCase for Dagger from two providers, one for TimeRepository and one
 * for EventRepository. get() resolves both, time first, and passes them to newInstance, which
 * calls the constructor in that same order. create() and the public constructor only store the
 * providers.
 */
package com.talviren.radio.francebleu.android.domain.event;

import com.talviren.radio.francebleu.android.domain.time.TimeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEventByRegionUseCase_Factory implements Factory<GetEventByRegionUseCase> {
  private final Provider<TimeRepository> timeRepositoryProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  public GetEventByRegionUseCase_Factory(Provider<TimeRepository> timeRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider) {
    this.timeRepositoryProvider = timeRepositoryProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  @Override
  public GetEventByRegionUseCase get() {
    // The time repository is requested before the event repository, so any work their providers do
    // runs in that order.
    return newInstance(timeRepositoryProvider.get(), eventRepositoryProvider.get());
  }

  public static GetEventByRegionUseCase_Factory create(
      Provider<TimeRepository> timeRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider) {
    return new GetEventByRegionUseCase_Factory(timeRepositoryProvider, eventRepositoryProvider);
  }

  public static GetEventByRegionUseCase newInstance(TimeRepository timeRepository,
      EventRepository eventRepository) {
    return new GetEventByRegionUseCase(timeRepository, eventRepository);
  }
}
