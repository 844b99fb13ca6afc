/*
 * Assembles the folders repository for Koin from four dependencies taken from the given scope: a
 * highlight-articles API datasource, the election and horoscope remote-config stores, and the
 * articles mapper. The result is typed as the domain FoldersRepository.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.articles.mapper.ArticlesMapper
import com.talviren.radio.francebleu.android.data.folders.FoldersRepositoryImpl
import com.talviren.radio.francebleu.android.data.folders.datasource.HighlightArticlesApiDatasource
import com.talviren.radio.francebleu.android.data.horoscope.datastore.HoroscopeRemoteConfigDatastore
import com.talviren.radio.francebleu.android.data.remoteconfig.datastore.ElectionRemoteConfigDataStore
import com.talviren.radio.francebleu.android.domain.folders.FoldersRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FoldersRepositoryDefinition : (Scope, ParametersHolder) -> FoldersRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): FoldersRepository {
        // Arguments are positional, so this order must track FoldersRepositoryImpl's constructor,
        // and a missing definition for any of the four makes Koin fail when this runs.
        return FoldersRepositoryImpl(
            scope.get<HighlightArticlesApiDatasource>(),
            scope.get<ElectionRemoteConfigDataStore>(),
            scope.get<HoroscopeRemoteConfigDatastore>(),
            scope.get<ArticlesMapper>(),
        )
    }
}
