/*
 * Registers one ArticleSourceMapper singleton in a Koin module, built from common strings and
 * drawable resources that get() resolves by type.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.model.ArticleSourceMapper

import org.koin.core.module.Module

val ArticleSourceMapperFactory: Module.() -> Unit =
    {
        single {
            ArticleSourceMapper(
                commonStrings = get(),
                drawableResources = get(),
            )
        }
    }
