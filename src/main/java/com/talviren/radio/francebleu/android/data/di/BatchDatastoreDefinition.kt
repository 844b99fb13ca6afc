/*
 * Builds a BatchDatastore for Koin from six collaborators, each resolved by type in the current
 * scope: the Batch datasource, the event, screen and media mappers, and the current and asset
 * station datasources.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.analytic.batch.BatchDatasource
import com.talviren.radio.francebleu.android.data.analytic.batch.BatchDatastore
import com.talviren.radio.francebleu.android.data.analytic.batch.mapper.BatchEventMapper
import com.talviren.radio.francebleu.android.data.analytic.batch.mapper.BatchMediaMapper
import com.talviren.radio.francebleu.android.data.analytic.batch.mapper.BatchScreenMapper
import com.talviren.radio.francebleu.android.data.station.datasource.AssetsStationDatasource
import com.talviren.radio.francebleu.android.data.station.datasource.CurrentStationDatasource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Arguments are positional, so their order must follow the constructor; the ParametersHolder is
 * left unused.
 */
internal val BatchDatastoreDefinition: Scope.(ParametersHolder) -> BatchDatastore = {
    BatchDatastore(
        get<BatchDatasource>(),
        get<BatchEventMapper>(),
        get<BatchScreenMapper>(),
        get<BatchMediaMapper>(),
        get<CurrentStationDatasource>(),
        get<AssetsStationDatasource>(),
    )
}
