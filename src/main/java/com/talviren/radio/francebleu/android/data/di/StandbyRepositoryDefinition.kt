/*
 * Koin definition that creates StandbyRepositoryImpl behind the StandbyRepository interface, with
 * one argument resolved from the container by type.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.standby.StandbyRepositoryImpl
import com.talviren.radio.francebleu.android.domain.standby.StandbyRepository
import org.koin.core.definition.Definition

internal val standbyRepositoryDefinition: Definition<StandbyRepository> = {
    StandbyRepositoryImpl(
        get(),
    )
}
