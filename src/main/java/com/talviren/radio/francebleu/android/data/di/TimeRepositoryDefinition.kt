/*
 * Koin recipe that returns TimeRepositoryImpl as TimeRepository, with its single constructor
 * argument supplied by get() from the container.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.time.TimeRepositoryImpl
import com.talviren.radio.francebleu.android.domain.time.TimeRepository
import org.koin.core.definition.Definition

internal val timeRepositoryDefinition: Definition<TimeRepository> = {
    TimeRepositoryImpl(
        get(),
    )
}
