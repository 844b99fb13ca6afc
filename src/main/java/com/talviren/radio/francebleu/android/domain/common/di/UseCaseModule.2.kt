package com.talviren.radio.francebleu.android.domain.common.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Every use case here is a Koin singleton: created lazily on first request, then that one instance
 * is returned to all later callers.
 */
val useCaseModule: Module = module {
  // With no qualifier, callers resolve each entry by its type alone.
  single(qualifier = null, definition = ConceptSearchUseCaseDefinition)
  single(qualifier = null, definition = SetNeedDisplayInfoPullToRefreshUseCaseDefinition)
  single(qualifier = null, definition = GetEnableTrafficInfoUseCaseDefinition)
  single(qualifier = null, definition = SetEnableTrafficInfoUseCaseDefinition)
  single(qualifier = null, definition = SelectMunicipalityUseCaseDefinition)
  single(qualifier = null, definition = ScreenReaderEnabledUseCaseDefinition)
  single(qualifier = null, definition = StandbyCompletedUseCaseDefinition)
  single(qualifier = null, definition = StandbyTimeUseCaseDefinition)
  single(qualifier = null, definition = ShowButtonAllUseCaseDefinition)
  single(qualifier = null, definition = SearchStationsUseCaseDefinition)
  single(qualifier = null, definition = CurrentWeatherUseCaseDefinition)

  single(qualifier = null, definition = ShareUseCaseDefinition)
  single(qualifier = null, definition = SettingsSecondaryDiscoverUseCaseDefinition)
  single(qualifier = null, definition = AdsMustBeDisplayedUseCaseDefinition)
}
