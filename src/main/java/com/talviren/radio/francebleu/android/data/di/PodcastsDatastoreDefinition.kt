/*
 * Supplies Koin with a PodcastsDatastore that combines the podcasts API datasource and the
 * PodcastMapper, both resolved by type from the scope.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.podcasts.datasource.PodcastsApiDatasource
import com.talviren.radio.francebleu.android.data.podcasts.datastore.PodcastsDatastore
import com.talviren.radio.francebleu.android.data.podcasts.mapper.PodcastMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Lookup parameters are ignored; a missing definition for either type makes creation fail.
 */
internal val PodcastsDatastoreDefinition: Scope.(ParametersHolder) -> PodcastsDatastore = {
    PodcastsDatastore(
        get<PodcastsApiDatasource>(),
        get<PodcastMapper>(),
    )
}
