/*
 * Produces EventListViewModelFactory objects from six providers: the Context, the
 * department-region, event-by-region and time use cases, the ScreenDisplayBinding and the
 * CoroutineDispatcherProvider. create and the constructor only store the providers; get() reads
 * all six and passes the results to newInstance, which calls the EventListViewModelFactory
 * constructor. No result is cached, so every get() call builds a new factory object.
 */
package com.talviren.radio.francebleu.android.present.screen.event;

import android.content.Context;

import com.talviren.radio.francebleu.android.domain.department.usecase.GetDepartmentRegionUseCase;
import com.talviren.radio.francebleu.android.domain.event.GetEventByRegionUseCase;
import com.talviren.radio.francebleu.android.domain.time.GetTimeUseCase;
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding;
import com.talviren.radio.francebleu.android.present.screen.event.EventListViewModel.EventListViewModelFactory;
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventListViewModel_EventListViewModelFactory_Factory implements Factory<EventListViewModelFactory> {
  /**
   * Each field holds a provider, not a value, so the dependencies are only resolved when get()
   * runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<GetDepartmentRegionUseCase> getDepartmentRegionUseCaseProvider;

  private final Provider<GetEventByRegionUseCase> getEventByRegionUseCaseProvider;

  private final Provider<GetTimeUseCase> getTimeUseCaseProvider;

  private final Provider<ScreenDisplayBinding> screenDisplayBindingProvider;

  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  public EventListViewModel_EventListViewModelFactory_Factory(
      Provider<Context> contextProvider,
      Provider<GetDepartmentRegionUseCase> getDepartmentRegionUseCaseProvider,
      Provider<GetEventByRegionUseCase> getEventByRegionUseCaseProvider,
      Provider<GetTimeUseCase> getTimeUseCaseProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.getDepartmentRegionUseCaseProvider = getDepartmentRegionUseCaseProvider;
    this.getEventByRegionUseCaseProvider = getEventByRegionUseCaseProvider;
    this.getTimeUseCaseProvider = getTimeUseCaseProvider;
    this.screenDisplayBindingProvider = screenDisplayBindingProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public EventListViewModelFactory get() {
    // Arguments follow the constructor order: context, department-region use case, event-by-region
    // use case, time use case, screen binding, dispatcher. Java evaluates them left to right, so
    // if one provider throws, the providers after it are not queried and no factory is built.
    return newInstance(contextProvider.get(), getDepartmentRegionUseCaseProvider.get(), getEventByRegionUseCaseProvider.get(), getTimeUseCaseProvider.get(), screenDisplayBindingProvider.get(), dispatcherProvider.get());
  }

  public static EventListViewModel_EventListViewModelFactory_Factory create(
      Provider<Context> contextProvider,
      Provider<GetDepartmentRegionUseCase> getDepartmentRegionUseCaseProvider,
      Provider<GetEventByRegionUseCase> getEventByRegionUseCaseProvider,
      Provider<GetTimeUseCase> getTimeUseCaseProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    // Only stores the providers; none of them is queried until get() runs.
    return new EventListViewModel_EventListViewModelFactory_Factory(contextProvider, getDepartmentRegionUseCaseProvider, getEventByRegionUseCaseProvider, getTimeUseCaseProvider, screenDisplayBindingProvider, dispatcherProvider);
  }

  public static EventListViewModelFactory newInstance(Context context,
      GetDepartmentRegionUseCase getDepartmentRegionUseCase,
      GetEventByRegionUseCase getEventByRegionUseCase, GetTimeUseCase getTimeUseCase,
      ScreenDisplayBinding screenDisplayBinding, CoroutineDispatcherProvider dispatcherProvider) {
    // Lets a caller that already holds all six values build the factory directly, skipping the
    // providers; the parameter order matches the one used in get().
    return new EventListViewModelFactory(context, getDepartmentRegionUseCase, getEventByRegionUseCase, getTimeUseCase, screenDisplayBinding, dispatcherProvider);
  }
}
