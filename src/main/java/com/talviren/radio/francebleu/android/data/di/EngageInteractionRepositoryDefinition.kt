/*
 * Builds the engage-interaction repository for Koin from two arguments resolved out of the
 * container.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.engage.EngageInteractionDataRepositoryImpl
import com.talviren.radio.francebleu.android.domain.engage.EngageInteractionRepository
import org.koin.core.definition.Definition

/**
 * Each get() takes its type from its parameter position, so reordering the constructor changes
 * which type each call requests.
 */
internal val engageInteractionRepositoryDefinition: Definition<EngageInteractionRepository> = {
    EngageInteractionDataRepositoryImpl(
        get(),
        get(),
    )
}
