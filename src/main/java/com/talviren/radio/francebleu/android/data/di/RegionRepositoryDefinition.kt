/*
 * Creates RegionRepositoryImpl for Koin under the RegionRepository type, resolving its one
 * constructor argument from the container.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.region.RegionRepositoryImpl
import com.talviren.radio.francebleu.android.domain.region.RegionRepository
import org.koin.core.definition.Definition

internal val regionRepositoryDefinition: Definition<RegionRepository> = {
    RegionRepositoryImpl(
        get(),
    )
}
