/*
 * Koin definition that builds the ArticleListRepository implementation.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.articles.ArticleListRepositoryImpl
import com.talviren.radio.francebleu.android.domain.articles.ArticleListRepository
import org.koin.core.definition.Definition

/**
 * Kotlin infers the type each get() requests from its constructor parameter position, so the three
 * calls fill three separate slots.
 */
internal val articleListRepositoryDefinition: Definition<ArticleListRepository> = {
    ArticleListRepositoryImpl(
        get(),
        get(),
        get(),
    )
}
