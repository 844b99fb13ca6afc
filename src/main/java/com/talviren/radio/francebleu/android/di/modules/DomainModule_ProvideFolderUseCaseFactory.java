/*
 * Supplies FolderUseCase objects through Dagger's Factory interface by combining six dependencies
 * in DomainModule.provideFolderUseCase: actuality and station domains, time, remote-config and
 * special-tag use cases, and a highlight repository. The constructor or create() only stores
 * providers, and nothing is resolved until get(). get() resolves every provider in a fixed order
 * and passes the results positionally to the static helper, which throws if the module returns
 * null. The highlight repository here is the same type the highlight-domain factory consumes.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.domain.actuality.ActualityDomain;
import com.talviren.radio.francebleu.android.domain.folder.FolderUseCase;
import com.talviren.radio.francebleu.android.domain.highlight.HighlightRepository;
import com.talviren.radio.francebleu.android.domain.remoteconfig.usecase.RemoteConfigUseCase;
import com.talviren.radio.francebleu.android.domain.station.StationDomain;
import com.talviren.radio.francebleu.android.domain.tag.GetSpecialTagsUseCase;
import com.talviren.radio.francebleu.android.domain.time.GetTimeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideFolderUseCaseFactory implements Factory<FolderUseCase> {
  private final DomainModule module;

  private final Provider<ActualityDomain> actualityDomainProvider;

  private final Provider<StationDomain> stationDomainProvider;

  private final Provider<GetTimeUseCase> getTimeUseCaseProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<GetSpecialTagsUseCase> getSpecialTagsUseCaseProvider;

  private final Provider<HighlightRepository> highlightRepositoryProvider;

  /**
   * Only stores the providers; building the factory resolves none of the six dependencies.
   */
  public DomainModule_ProvideFolderUseCaseFactory(DomainModule module,
      Provider<ActualityDomain> actualityDomainProvider,
      Provider<StationDomain> stationDomainProvider,
      Provider<GetTimeUseCase> getTimeUseCaseProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<GetSpecialTagsUseCase> getSpecialTagsUseCaseProvider,
      Provider<HighlightRepository> highlightRepositoryProvider) {
    this.module = module;
    this.actualityDomainProvider = actualityDomainProvider;
    this.stationDomainProvider = stationDomainProvider;
    this.getTimeUseCaseProvider = getTimeUseCaseProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.getSpecialTagsUseCaseProvider = getSpecialTagsUseCaseProvider;
    this.highlightRepositoryProvider = highlightRepositoryProvider;
  }

  @Override
  public FolderUseCase get() {
    // Java evaluates arguments left to right, so the providers are resolved in constructor order,
    // actuality domain first and highlight repository last, before the module runs; if any
    // provider throws, the module method is never called.
    return provideFolderUseCase(module, actualityDomainProvider.get(), stationDomainProvider.get(), getTimeUseCaseProvider.get(), remoteConfigUseCaseProvider.get(), getSpecialTagsUseCaseProvider.get(), highlightRepositoryProvider.get());
  }

  public static DomainModule_ProvideFolderUseCaseFactory create(DomainModule module,
      Provider<ActualityDomain> actualityDomainProvider,
      Provider<StationDomain> stationDomainProvider,
      Provider<GetTimeUseCase> getTimeUseCaseProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<GetSpecialTagsUseCase> getSpecialTagsUseCaseProvider,
      Provider<HighlightRepository> highlightRepositoryProvider) {
    return new DomainModule_ProvideFolderUseCaseFactory(module, actualityDomainProvider, stationDomainProvider, getTimeUseCaseProvider, remoteConfigUseCaseProvider, getSpecialTagsUseCaseProvider, highlightRepositoryProvider);
  }

  /**
   * The first domain parameter is named actualityDomaine; it is forwarded by position, so only the
   * argument order, not the names, must match DomainModule.provideFolderUseCase.
   */
  public static FolderUseCase provideFolderUseCase(DomainModule instance,
      ActualityDomain actualityDomaine, StationDomain stationDomain, GetTimeUseCase getTimeUseCase,
      RemoteConfigUseCase remoteConfigUseCase, GetSpecialTagsUseCase getSpecialTagsUseCase,
      HighlightRepository highlightRepository) {
    // A null from the module turns into a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideFolderUseCase(actualityDomaine, stationDomain, getTimeUseCase, remoteConfigUseCase, getSpecialTagsUseCase, highlightRepository));
  }
}
