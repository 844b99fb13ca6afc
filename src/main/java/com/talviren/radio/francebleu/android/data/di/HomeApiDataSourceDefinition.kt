/*
 * Koin definition that builds a HomeApiDataSource, with both constructor arguments resolved by
 * type through get().
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.home.datasource.HomeApiDataSource
import org.koin.core.definition.Definition

private val HomeApiDataSourceDefinition: Definition<HomeApiDataSource> = {
    HomeApiDataSource(get(), get())
}
