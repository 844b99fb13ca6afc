/*
 * Koin definition giving EphemerisRepository callers an EphemerisRepositoryImpl whose sole
 * dependency is looked up in the container by type.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.ephemeris.EphemerisRepositoryImpl
import com.talviren.radio.francebleu.android.domain.ephemeris.EphemerisRepository
import org.koin.core.definition.Definition

internal val ephemerisRepositoryDefinition: Definition<EphemerisRepository> = {
    EphemerisRepositoryImpl(
        get(),
    )
}
