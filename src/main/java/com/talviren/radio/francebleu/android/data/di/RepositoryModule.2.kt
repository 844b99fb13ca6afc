package com.talviren.radio.francebleu.android.data.di

import org.koin.dsl.module

/**
 * Each single is created lazily on first request and then shared; listing order does not matter
 * because dependencies resolve when first requested.
 */
val repositoryModule = module {
    single(definition = articleListRepositoryDefinition)
    single(definition = liveRepositoryDefinition)
    single(definition = deviceRepositoryDefinition)
    single(definition = timeRepositoryDefinition)
    single(definition = ephemerisRepositoryDefinition)
    single(definition = standbyRepositoryDefinition)
    single(definition = userRepositoryDefinition)
    single(definition = appLaunchRepositoryDefinition)
    single(definition = remoteConfigRepositoryDefinition)
    single(definition = engageInteractionRepositoryDefinition)
    single(definition = regionRepositoryDefinition)
    single(definition = embedRepositoryDefinition)
    single(definition = crashlyticsRepositoryDefinition)
}
