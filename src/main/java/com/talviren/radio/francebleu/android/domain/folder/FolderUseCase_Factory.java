/*
 * Assembles FolderUseCase for Dagger from six dependencies: an ActualityDomain, a StationDomain, a
 * GetTimeUseCase, a RemoteConfigUseCase, a GetSpecialTagsUseCase and a HighlightRepository. Each
 * one has its own Provider field, filled once by the constructor or by create(). On get(), every
 * provider is asked for its value in field order, and the six results go to newInstance, which
 * passes them to the FolderUseCase constructor in the same order.
 */
package com.talviren.radio.francebleu.android.domain.folder;

import com.talviren.radio.francebleu.android.domain.actuality.ActualityDomain;
import com.talviren.radio.francebleu.android.domain.highlight.HighlightRepository;
import com.talviren.radio.francebleu.android.domain.remoteconfig.usecase.RemoteConfigUseCase;
import com.talviren.radio.francebleu.android.domain.station.StationDomain;
import com.talviren.radio.francebleu.android.domain.tag.GetSpecialTagsUseCase;
import com.talviren.radio.francebleu.android.domain.time.GetTimeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FolderUseCase_Factory implements Factory<FolderUseCase> {
  private final Provider<ActualityDomain> actualityDomainProvider;

  private final Provider<StationDomain> stationDomainProvider;

  private final Provider<GetTimeUseCase> timeUseCaseProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<GetSpecialTagsUseCase> getSpecialTagsUseCaseProvider;

  private final Provider<HighlightRepository> highlightRepositoryProvider;

  /**
   * The parameter order here, in create() and in newInstance must stay aligned with
   * FolderUseCase's constructor. The six types are distinct, so swapping two arguments fails to
   * compile, and the order of provider calls in get() follows this order.
   */
  public FolderUseCase_Factory(Provider<ActualityDomain> actualityDomainProvider,
      Provider<StationDomain> stationDomainProvider, Provider<GetTimeUseCase> timeUseCaseProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<GetSpecialTagsUseCase> getSpecialTagsUseCaseProvider,
      Provider<HighlightRepository> highlightRepositoryProvider) {
    this.actualityDomainProvider = actualityDomainProvider;
    this.stationDomainProvider = stationDomainProvider;
    this.timeUseCaseProvider = timeUseCaseProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.getSpecialTagsUseCaseProvider = getSpecialTagsUseCaseProvider;
    this.highlightRepositoryProvider = highlightRepositoryProvider;
  }

  @Override
  public FolderUseCase get() {
    // All six providers are resolved on each call, left to right, so any provider that builds its
    // value fresh yields new objects for every FolderUseCase.
    return newInstance(actualityDomainProvider.get(), stationDomainProvider.get(), timeUseCaseProvider.get(), remoteConfigUseCaseProvider.get(), getSpecialTagsUseCaseProvider.get(), highlightRepositoryProvider.get());
  }

  public static FolderUseCase_Factory create(
      Provider<ActualityDomain> actualityDomainProvider,
      Provider<StationDomain> stationDomainProvider,
      Provider<GetTimeUseCase> timeUseCaseProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<GetSpecialTagsUseCase> getSpecialTagsUseCaseProvider,
      Provider<HighlightRepository> highlightRepositoryProvider) {
    return new FolderUseCase_Factory(actualityDomainProvider, stationDomainProvider, timeUseCaseProvider, remoteConfigUseCaseProvider, getSpecialTagsUseCaseProvider, highlightRepositoryProvider);
  }

  /**
   * Lets code that already holds the six objects build a FolderUseCase directly, without going
   * through the providers.
   */
  public static FolderUseCase newInstance(ActualityDomain actualityDomain,
      StationDomain stationDomain, GetTimeUseCase timeUseCase,
      RemoteConfigUseCase remoteConfigUseCase, GetSpecialTagsUseCase getSpecialTagsUseCase,
      HighlightRepository highlightRepository) {
    return new FolderUseCase(actualityDomain, stationDomain, timeUseCase, remoteConfigUseCase, getSpecialTagsUseCase, highlightRepository);
  }
}
