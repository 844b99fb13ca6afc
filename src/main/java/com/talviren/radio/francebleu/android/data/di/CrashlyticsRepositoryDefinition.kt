/*
 * Builds the CrashlyticsRepository implementation for Koin, taking its single constructor argument
 * from the container.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.crashlytics.CrashlyticsRepositoryImpl
import com.talviren.radio.francebleu.android.domain.crashlytics.CrashlyticsRepository
import org.koin.core.definition.Definition

/**
 * If no definition is registered for that argument's type, Koin throws when the repository is
 * created.
 */
internal val crashlyticsRepositoryDefinition: Definition<CrashlyticsRepository> = {
    CrashlyticsRepositoryImpl(
        get(),
    )
}
