/*
 * Creates the audios repository implementation for Koin from a single episodes datastore looked up
 * in the calling scope.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.episodes.AudiosRepositoryImpl
import com.talviren.radio.francebleu.android.data.episodes.EpisodesDatastore
import com.talviren.radio.francebleu.android.domain.episodes.AudiosRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AudiosRepositoryFactory : Function2<Scope, ParametersHolder, AudiosRepository> {
    /**
     * Runtime parameters are never read, so passing any changes nothing.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): AudiosRepository =
        AudiosRepositoryImpl(episodesDatastore = scope.get<EpisodesDatastore>())
}
