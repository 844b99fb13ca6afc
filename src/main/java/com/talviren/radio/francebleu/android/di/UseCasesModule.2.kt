package com.talviren.radio.francebleu.android.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each bundle is registered as a single, so it is built on first request and then shared by every
 * caller.
 */
val useCasesModule: Module = module {
  single(definition = ProgramsUseCasesFactory)
  single(definition = FavoritesUseCasesFactory)
  single(definition = ConsentAdsUseCasesFactory)
  single(definition = HomeUseCasesFactory)
  single(definition = SecondaryDepartmentsUseCasesFactory)
  single(definition = MainUseCasesFactory)
  single(definition = ConceptSearchUseCasesFactory)
}
