/*
 * Koin definition function that builds the podcasts repository around the podcasts datastore taken
 * from the calling scope.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.podcasts.PodcastsRepositoryImpl
import com.talviren.radio.francebleu.android.data.podcasts.datastore.PodcastsDatastore
import com.talviren.radio.francebleu.android.domain.podcasts.PodcastsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PodcastsRepositoryDefinition : (Scope, ParametersHolder) -> PodcastsRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): PodcastsRepository {
        // The return type keeps PodcastsRepositoryImpl hidden behind the domain interface.
        return PodcastsRepositoryImpl(scope.get<PodcastsDatastore>())
    }
}
