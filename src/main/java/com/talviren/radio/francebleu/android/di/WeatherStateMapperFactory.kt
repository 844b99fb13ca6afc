/*
 * Registers one WeatherStateMapper singleton in a Koin module, built from drawable resources that
 * get() resolves by type.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.model.WeatherStateMapper

import org.koin.core.module.Module

val WeatherStateMapperFactory: Module.() -> Unit =
    {
        single {
            WeatherStateMapper(
                drawableResources = get(),
            )
        }
    }
