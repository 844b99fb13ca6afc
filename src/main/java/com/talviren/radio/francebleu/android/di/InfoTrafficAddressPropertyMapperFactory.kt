/*
 * Registers one InfoTrafficAddressPropertyMapper singleton in a Koin module, pairing an address
 * formatter with accessibility strings, both resolved through get().
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.InfoTrafficAddressPropertyMapper

import org.koin.core.module.Module

val InfoTrafficAddressPropertyMapperFactory: Module.() -> Unit = {
    single {
        InfoTrafficAddressPropertyMapper(
            addressFormatter = get(),
            accessibilityStrings = get(),
        )
    }
}
