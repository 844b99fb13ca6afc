package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.address.mapper.AddressMapper
import org.koin.core.definition.Definition

/**
 * Koin definition creating [AddressMapper].
 */
internal val AddressMapperDefinition: Definition<AddressMapper> = { AddressMapper() }
