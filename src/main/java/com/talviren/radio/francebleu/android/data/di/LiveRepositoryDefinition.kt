/*
 * Koin definition that builds the LiveRepository implementation.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.live.LiveRepositoryImpl
import com.talviren.radio.francebleu.android.domain.live.LiveRepository
import org.koin.core.definition.Definition

/**
 * The four get() calls each resolve one constructor parameter, typed by its position, from the
 * Koin graph.
 */
internal val liveRepositoryDefinition: Definition<LiveRepository> = {
    LiveRepositoryImpl(
        get(),
        get(),
        get(),
        get(),
    )
}
