/*
 * Supplies Koin with a HandleAppLinkDatastore built from the scope's ProximityApiService and
 * TimberProvider.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.access.proximity.ProximityApiService
import com.talviren.radio.francebleu.android.data.deeplink.datastore.HandleAppLinkDatastore
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameters passed at injection time are ignored; both dependencies come only from the scope.
 */
internal val HandleAppLinkDatastoreDefinition: Scope.(ParametersHolder) -> HandleAppLinkDatastore = {
    HandleAppLinkDatastore(
        get<ProximityApiService>(),
        get<TimberProvider>(),
    )
}
