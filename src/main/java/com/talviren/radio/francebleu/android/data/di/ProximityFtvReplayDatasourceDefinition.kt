/*
 * Koin definition that builds a ProximityFtvReplayDatasource, with its single constructor argument
 * resolved by type from the container through get().
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.ftvreplay.datasource.ProximityFtvReplayDatasource
import org.koin.core.definition.Definition

private val ProximityFtvReplayDatasourceDefinition: Definition<ProximityFtvReplayDatasource> = {
    ProximityFtvReplayDatasource(get())
}
