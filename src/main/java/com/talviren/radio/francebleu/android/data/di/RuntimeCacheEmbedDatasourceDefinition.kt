/*
 * Koin definition that builds a RuntimeCacheEmbedDatasource; the constructor is called with no
 * arguments, so nothing is pulled from the container.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.embed.datasource.RuntimeCacheEmbedDatasource
import org.koin.core.definition.Definition

private val RuntimeCacheEmbedDatasourceDefinition: Definition<RuntimeCacheEmbedDatasource> = {
    RuntimeCacheEmbedDatasource()
}
