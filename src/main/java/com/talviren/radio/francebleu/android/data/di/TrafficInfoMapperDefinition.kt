package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.trafficinfo.mapper.TrafficInfoMapper
import org.koin.core.definition.Definition

/**
 * Koin definition creating [TrafficInfoMapper].
 */
internal val TrafficInfoMapperDefinition: Definition<TrafficInfoMapper> =
    { TrafficInfoMapper() }
