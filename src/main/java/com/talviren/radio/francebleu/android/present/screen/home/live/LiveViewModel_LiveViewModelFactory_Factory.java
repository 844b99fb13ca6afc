/*
 * Builds LiveViewModel.LiveViewModelFactory objects for Dagger by holding one Provider per
 * constructor argument. The fifteen providers are stored once, by the constructor or by create.
 * Each get call asks every provider for a value, left to right, and hands the results to
 * newInstance, which calls the LiveViewModelFactory constructor. newInstance can also be called
 * directly with ready values, bypassing the providers.
 */
package com.talviren.radio.francebleu.android.present.screen.home.live;

import android.app.Application;

import com.talviren.android.rfengage.app.Engage;
import com.talviren.radio.francebleu.android.domain.department.usecase.DepartmentSelectedUseCase;
import com.talviren.radio.francebleu.android.domain.live.usecase.FranceBleuLiveVideoUseCase;
import com.talviren.radio.francebleu.android.domain.live.usecase.StationContactUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerIsPlayingLiveUseCase;
import com.talviren.radio.francebleu.android.domain.proximity.usecase.ArticlesUseCase;
import com.talviren.radio.francebleu.android.domain.remoteconfig.usecase.RemoteConfigUseCase;
import com.talviren.radio.francebleu.android.domain.station.usecase.GetStationUseCase;
import com.talviren.radio.francebleu.android.domain.tvstations.usecase.GetTvStationSelectedUseCase;
import com.talviren.radio.francebleu.android.domain.user.GetUserUuidUseCase;
import com.talviren.radio.francebleu.android.domain.weather.usecase.GetCurrentWeatherUseCase;
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding;
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The only state is the provider references, so each get builds a new LiveViewModelFactory rather
 * than reusing one. Any caching of the result happens outside this class.
 */
public final class LiveViewModel_LiveViewModelFactory_Factory implements Factory<LiveViewModel.LiveViewModelFactory> {
  private final Provider<Application> applicationProvider;

  /**
   * LiveUseCases also receives GetStationUseCase and GetTvStationSelectedUseCase through its
   * members injector, while this class passes the same types separately. Whether the two copies
   * are one object depends on how each provider is bound.
   */
  private final Provider<LiveUseCases> liveUseCasesProvider;

  private final Provider<ScreenDisplayBinding> screenDisplayBindingProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<Engage> engageProvider;

  /**
   * This is named userUuidUseCase but typed GetUserUuidUseCase, and newInstance keeps the same
   * short name for its parameter.
   */
  private final Provider<GetUserUuidUseCase> userUuidUseCaseProvider;

  private final Provider<DepartmentSelectedUseCase> departmentSelectedUseCaseProvider;

  private final Provider<GetStationUseCase> getStationUseCaseProvider;

  private final Provider<StationContactUseCase> stationContactUseCaseProvider;

  private final Provider<FranceBleuLiveVideoUseCase> franceBleuLiveVideoUseCaseProvider;

  /**
   * GetCurrentWeatherUseCase is a different type from the WeatherUseCase stored inside
   * LiveUseCases. The view model factory receives both, one directly and one through LiveUseCases.
   */
  private final Provider<GetCurrentWeatherUseCase> getCurrentWeatherUseCaseProvider;

  private final Provider<GetTvStationSelectedUseCase> getTvStationSelectedUseCaseProvider;

  private final Provider<PlayerIsPlayingLiveUseCase> playerIsPlayingLiveUseCaseProvider;

  /**
   * Despite its name, this is a Provider of a CoroutineDispatcherProvider, so get returns the
   * dispatcher source itself, not a dispatcher.
   */
  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  private final Provider<ArticlesUseCase> articlesUseCaseProvider;

  /**
   * The providers are stored without null checks. A null one fails with a NullPointerException
   * only when get is called on it.
   */
  public LiveViewModel_LiveViewModelFactory_Factory(Provider<Application> applicationProvider,
      Provider<LiveUseCases> liveUseCasesProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider, Provider<Engage> engageProvider,
      Provider<GetUserUuidUseCase> userUuidUseCaseProvider,
      Provider<DepartmentSelectedUseCase> departmentSelectedUseCaseProvider,
      Provider<GetStationUseCase> getStationUseCaseProvider,
      Provider<StationContactUseCase> stationContactUseCaseProvider,
      Provider<FranceBleuLiveVideoUseCase> franceBleuLiveVideoUseCaseProvider,
      Provider<GetCurrentWeatherUseCase> getCurrentWeatherUseCaseProvider,
      Provider<GetTvStationSelectedUseCase> getTvStationSelectedUseCaseProvider,
      Provider<PlayerIsPlayingLiveUseCase> playerIsPlayingLiveUseCaseProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider,
      Provider<ArticlesUseCase> articlesUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.liveUseCasesProvider = liveUseCasesProvider;
    this.screenDisplayBindingProvider = screenDisplayBindingProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.engageProvider = engageProvider;
    this.userUuidUseCaseProvider = userUuidUseCaseProvider;
    this.departmentSelectedUseCaseProvider = departmentSelectedUseCaseProvider;
    this.getStationUseCaseProvider = getStationUseCaseProvider;
    this.stationContactUseCaseProvider = stationContactUseCaseProvider;
    this.franceBleuLiveVideoUseCaseProvider = franceBleuLiveVideoUseCaseProvider;
    this.getCurrentWeatherUseCaseProvider = getCurrentWeatherUseCaseProvider;
    this.getTvStationSelectedUseCaseProvider = getTvStationSelectedUseCaseProvider;
    this.playerIsPlayingLiveUseCaseProvider = playerIsPlayingLiveUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.articlesUseCaseProvider = articlesUseCaseProvider;
  }

  @Override
  public LiveViewModel.LiveViewModelFactory get() {
    // Java evaluates arguments left to right, so providers are asked in declaration order. If one
    // throws, no factory is built, and values already obtained from earlier providers go unused.
    return newInstance(applicationProvider.get(), liveUseCasesProvider.get(), screenDisplayBindingProvider.get(), remoteConfigUseCaseProvider.get(), engageProvider.get(), userUuidUseCaseProvider.get(), departmentSelectedUseCaseProvider.get(), getStationUseCaseProvider.get(), stationContactUseCaseProvider.get(), franceBleuLiveVideoUseCaseProvider.get(), getCurrentWeatherUseCaseProvider.get(), getTvStationSelectedUseCaseProvider.get(), playerIsPlayingLiveUseCaseProvider.get(), dispatcherProvider.get(), articlesUseCaseProvider.get());
  }

  /**
   * This returns the concrete type, unlike LiveUseCases_MembersInjector.create, which returns the
   * interface. Otherwise it only forwards to the constructor in the same order.
   */
  public static LiveViewModel_LiveViewModelFactory_Factory create(
      Provider<Application> applicationProvider, Provider<LiveUseCases> liveUseCasesProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider, Provider<Engage> engageProvider,
      Provider<GetUserUuidUseCase> userUuidUseCaseProvider,
      Provider<DepartmentSelectedUseCase> departmentSelectedUseCaseProvider,
      Provider<GetStationUseCase> getStationUseCaseProvider,
      Provider<StationContactUseCase> stationContactUseCaseProvider,
      Provider<FranceBleuLiveVideoUseCase> franceBleuLiveVideoUseCaseProvider,
      Provider<GetCurrentWeatherUseCase> getCurrentWeatherUseCaseProvider,
      Provider<GetTvStationSelectedUseCase> getTvStationSelectedUseCaseProvider,
      Provider<PlayerIsPlayingLiveUseCase> playerIsPlayingLiveUseCaseProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider,
      Provider<ArticlesUseCase> articlesUseCaseProvider) {
    return new LiveViewModel_LiveViewModelFactory_Factory(applicationProvider, liveUseCasesProvider, screenDisplayBindingProvider, remoteConfigUseCaseProvider, engageProvider, userUuidUseCaseProvider, departmentSelectedUseCaseProvider, getStationUseCaseProvider, stationContactUseCaseProvider, franceBleuLiveVideoUseCaseProvider, getCurrentWeatherUseCaseProvider, getTvStationSelectedUseCaseProvider, playerIsPlayingLiveUseCaseProvider, dispatcherProvider, articlesUseCaseProvider);
  }

  /**
   * The parameter order mirrors the LiveViewModelFactory constructor call below. Adding or moving
   * a constructor argument means updating this signature, the call in get and the call in create
   * together.
   */
  public static LiveViewModel.LiveViewModelFactory newInstance(Application application,
      LiveUseCases liveUseCases, ScreenDisplayBinding screenDisplayBinding,
      RemoteConfigUseCase remoteConfigUseCase, Engage engage, GetUserUuidUseCase userUuidUseCase,
      DepartmentSelectedUseCase departmentSelectedUseCase, GetStationUseCase getStationUseCase,
      StationContactUseCase stationContactUseCase,
      FranceBleuLiveVideoUseCase franceBleuLiveVideoUseCase,
      GetCurrentWeatherUseCase getCurrentWeatherUseCase,
      GetTvStationSelectedUseCase getTvStationSelectedUseCase,
      PlayerIsPlayingLiveUseCase playerIsPlayingLiveUseCase,
      CoroutineDispatcherProvider dispatcherProvider, ArticlesUseCase articlesUseCase) {
    // Always constructs a new object. No value is checked or transformed on the way, so nulls
    // passed in reach the LiveViewModelFactory constructor unchanged.
    return new LiveViewModel.LiveViewModelFactory(application, liveUseCases, screenDisplayBinding, remoteConfigUseCase, engage, userUuidUseCase, departmentSelectedUseCase, getStationUseCase, stationContactUseCase, franceBleuLiveVideoUseCase, getCurrentWeatherUseCase, getTvStationSelectedUseCase, playerIsPlayingLiveUseCase, dispatcherProvider, articlesUseCase);
  }
}
