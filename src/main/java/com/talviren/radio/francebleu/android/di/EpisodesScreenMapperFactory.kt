/*
 * Registers one EpisodesScreenMapper singleton in a Koin module, combining layout, navigation,
 * expression and error mappers with episode strings and integers.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.screen.episodes.EpisodesScreenMapper

import org.koin.core.module.Module

val EpisodesScreenMapperFactory: Module.() -> Unit = {
    single {
        // Each get() resolves by type, and a missing definition fails when this instance is built.
        EpisodesScreenMapper(
            iciTopAppBarPropertyMapper = get(),
            iciScaffoldPropertyMapper = get(),
            iciNavigationBarPropertyMapper = get(),
            lazyVerticalGridPropertyMapper = get(),
            iciTopAppBarButtonPropertyMapper = get(),
            expressionPropertyMapper = get(),
            errorPropertyMapper = get(),
            episodesStrings = get(),
            integerResources = get(),
        )
    }
}
