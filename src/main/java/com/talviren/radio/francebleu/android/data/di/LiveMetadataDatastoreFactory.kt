/*
 * Builds a LiveMetadataDatastore for Koin around the proximity live-metadata datasource, resolved
 * by type from the requesting scope.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.live.datasource.ProximityLiveMetadataDatasource
import com.talviren.radio.francebleu.android.data.live.datastore.LiveMetadataDatastore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LiveMetadataDatastoreFactory : Function2<Scope, ParametersHolder, LiveMetadataDatastore> {
    /**
     * If ProximityLiveMetadataDatasource cannot be resolved, the failure propagates out of invoke
     * and no datastore is returned.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): LiveMetadataDatastore =
        LiveMetadataDatastore(
            scope.get<ProximityLiveMetadataDatasource>(),
        )
}
