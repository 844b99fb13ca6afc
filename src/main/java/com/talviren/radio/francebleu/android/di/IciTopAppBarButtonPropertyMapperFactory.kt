/*
 * Registers one IciTopAppBarButtonPropertyMapper singleton in a Koin module, built on an icon
 * button property mapper plus weather and news strings, all resolved through get().
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarButtonPropertyMapper

import org.koin.core.module.Module

val IciTopAppBarButtonPropertyMapperFactory: Module.() -> Unit = {
    single {
        IciTopAppBarButtonPropertyMapper(
            iconButtonPropertyMapper = get(),
            weatherStrings = get(),
            newsStrings = get(),
        )
    }
}
