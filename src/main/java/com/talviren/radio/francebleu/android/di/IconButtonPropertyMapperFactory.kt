/*
 * Registers one IconButtonPropertyMapper singleton in a Koin module, supplied with drawable
 * resources, common strings and accessibility strings resolved by type.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.IconButtonPropertyMapper

import org.koin.core.module.Module

val IconButtonPropertyMapperFactory: Module.() -> Unit = {
    single {
        IconButtonPropertyMapper(
            drawableResources = get(),
            commonStrings = get(),
            accessibilityStrings = get(),
        )
    }
}
