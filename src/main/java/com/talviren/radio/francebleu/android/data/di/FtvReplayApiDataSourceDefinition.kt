/*
 * Koin definition that builds an FtvReplayApiDataSource, with its single constructor argument
 * resolved by type through get().
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.ftvreplay.datasource.FtvReplayApiDataSource
import org.koin.core.definition.Definition

private val FtvReplayApiDataSourceDefinition: Definition<FtvReplayApiDataSource> = {
    FtvReplayApiDataSource(get())
}
