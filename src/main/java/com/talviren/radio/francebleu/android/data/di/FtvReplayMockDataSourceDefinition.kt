/*
 * Koin definition that builds an FtvReplayMockDataSource, with its single constructor argument
 * resolved by type through get().
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.ftvreplay.datasource.FtvReplayMockDataSource
import org.koin.core.definition.Definition

private val FtvReplayMockDataSourceDefinition: Definition<FtvReplayMockDataSource> = {
    FtvReplayMockDataSource(get())
}
