/*
 * Registers one CardCategoryPropertyMapper singleton in a Koin module, which needs only drawable
 * resources resolved by get().
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.CardCategoryPropertyMapper

import org.koin.core.module.Module

val CardCategoryPropertyMapperFactory: Module.() -> Unit = {
    single {
        CardCategoryPropertyMapper(
            drawableResources = get(),
        )
    }
}
