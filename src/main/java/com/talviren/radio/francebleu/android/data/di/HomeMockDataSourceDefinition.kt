/*
 * Koin definition that builds a HomeMockDataSource, with its one constructor argument resolved by
 * type through get().
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.home.datasource.HomeMockDataSource
import org.koin.core.definition.Definition

private val HomeMockDataSourceDefinition: Definition<HomeMockDataSource> = {
    HomeMockDataSource(get())
}
