/*
 * Builds a HandleDeeplinkDatastore around the single DeeplinkMatcherDatasource resolved from the
 * Koin scope.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.deeplink.datasource.DeeplinkMatcherDatasource
import com.talviren.radio.francebleu.android.data.deeplink.datastore.HandleDeeplinkDatastore

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Any parameters supplied at lookup are not read by this definition.
 */
internal val HandleDeeplinkDatastoreDefinition: Scope.(ParametersHolder) -> HandleDeeplinkDatastore = {
    HandleDeeplinkDatastore(
        get<DeeplinkMatcherDatasource>(),
    )
}
