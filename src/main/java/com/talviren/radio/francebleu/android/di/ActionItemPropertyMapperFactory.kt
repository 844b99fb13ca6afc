/*
 * Registers one shared ActionItemPropertyMapper in a Koin module, with its four dependencies each
 * resolved by type through get() when the instance is built.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.ActionItemPropertyMapper

import org.koin.core.module.Module

val ActionItemPropertyMapperFactory: Module.() -> Unit = {
    single {
        ActionItemPropertyMapper(
            favoritesStrings = get(),
            addressStrings = get(),
            directStrings = get(),
            drawableResources = get(),
        )
    }
}
