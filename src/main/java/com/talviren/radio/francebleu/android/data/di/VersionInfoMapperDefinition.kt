package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.update.mapper.VersionInfoMapper
import org.koin.core.definition.Definition

/**
 * Koin definition creating [VersionInfoMapper].
 */
internal val VersionInfoMapperDefinition: Definition<VersionInfoMapper> =
    { VersionInfoMapper() }
