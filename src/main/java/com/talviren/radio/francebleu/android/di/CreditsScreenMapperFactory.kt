/*
 * Registers one CreditsScreenMapper singleton in a Koin module, wiring it to the top app bar,
 * scaffold, lazy grid and top-bar button property mappers plus credits, settings, integer and
 * drawable resources.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.screen.credits.CreditsScreenMapper

import org.koin.core.module.Module

val CreditsScreenMapperFactory: Module.() -> Unit =
    {
        single {
            CreditsScreenMapper(
                iciTopAppBarPropertyMapper = get(),
                iciScaffoldPropertyMapper = get(),
                lazyVerticalGridPropertyMapper = get(),
                iciTopAppBarButtonPropertyMapper = get(),
                creditsStrings = get(),
                settingsStrings = get(),
                integerResources = get(),
                drawableResources = get(),
            )
        }
    }
