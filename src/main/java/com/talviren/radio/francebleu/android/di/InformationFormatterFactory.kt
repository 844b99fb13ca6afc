/*
 * Registers one InformationFormatter singleton in a Koin module, and since it takes no
 * dependencies, no get() lookups occur.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.formatter.InformationFormatter

import org.koin.core.module.Module

val InformationFormatterFactory: Module.() -> Unit =
    {
        single {
            InformationFormatter()
        }
    }
