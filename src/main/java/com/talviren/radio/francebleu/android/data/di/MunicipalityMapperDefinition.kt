package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.municipality.mapper.MunicipalityMapper
import org.koin.core.definition.Definition

/**
 * Koin definition creating [MunicipalityMapper].
 */
internal val MunicipalityMapperDefinition: Definition<MunicipalityMapper> =
    { MunicipalityMapper() }
