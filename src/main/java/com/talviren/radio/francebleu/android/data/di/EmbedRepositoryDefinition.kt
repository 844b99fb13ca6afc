/*
 * Koin definition binding EmbedRepository to EmbedDataRepositoryImpl, whose one constructor
 * argument is fetched through get() whenever Koin runs it.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.embed.EmbedDataRepositoryImpl
import com.talviren.radio.francebleu.android.domain.embed.EmbedRepository
import org.koin.core.definition.Definition

internal val embedRepositoryDefinition: Definition<EmbedRepository> = {
    EmbedDataRepositoryImpl(
        get(),
    )
}
