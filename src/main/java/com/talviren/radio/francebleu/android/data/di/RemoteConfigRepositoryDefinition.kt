/*
 * Koin definition that assembles RemoteConfigRepositoryImpl from seven dependencies resolved out
 * of the container.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.remoteconfig.RemoteConfigRepositoryImpl
import com.talviren.radio.francebleu.android.domain.remoteconfig.RemoteConfigRepository
import org.koin.core.definition.Definition

/**
 * Each get() needs a registered definition for its inferred parameter type, or Koin throws when it
 * creates the repository.
 */
internal val remoteConfigRepositoryDefinition: Definition<RemoteConfigRepository> = {
    RemoteConfigRepositoryImpl(
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
    )
}
