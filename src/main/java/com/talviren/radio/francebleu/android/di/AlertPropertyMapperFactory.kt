/*
 * Registers one AlertPropertyMapper singleton in a Koin module, with its homeLiveStrings resolved
 * by type through get().
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.AlertPropertyMapper

import org.koin.core.module.Module

val AlertPropertyMapperFactory: Module.() -> Unit = {
    single {
        AlertPropertyMapper(
            homeLiveStrings = get(),
        )
    }
}
