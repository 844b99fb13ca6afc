/*
 * Supplies Koin with a recipe that builds the AppLaunchRepository implementation from one
 * dependency resolved out of the container.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.ads.AppLaunchRepositoryImpl
import com.talviren.radio.francebleu.android.domain.ads.AppLaunchRepository
import org.koin.core.definition.Definition

internal val appLaunchRepositoryDefinition: Definition<AppLaunchRepository> = {
    AppLaunchRepositoryImpl(
        get(),
    )
}
