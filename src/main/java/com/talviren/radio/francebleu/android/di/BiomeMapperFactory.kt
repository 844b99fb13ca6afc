/*
 * Registers one BiomeMapper singleton in a Koin module, taking its drawable resources from get(),
 * resolved by type.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.model.BiomeMapper

import org.koin.core.module.Module

val BiomeMapperFactory: Module.() -> Unit =
    {
        single {
            BiomeMapper(
                drawableResources = get(),
            )
        }
    }
