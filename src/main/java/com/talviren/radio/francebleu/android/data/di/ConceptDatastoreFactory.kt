/*
 * Builds a ConceptDatastore for Koin from the proximity concept datasource, the
 * FavoritesDatastore, and the audio and concept mappers, each resolved by type from the requesting
 * scope.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.articles.mapper.AudioMapper
import com.talviren.radio.francebleu.android.data.concept.datasource.ProximityConceptDatasource
import com.talviren.radio.francebleu.android.data.concept.datastore.ConceptDatastore
import com.talviren.radio.francebleu.android.data.concept.mapper.ConceptMapper
import com.talviren.radio.francebleu.android.data.favorite.datastore.FavoritesDatastore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConceptDatastoreFactory : Function2<Scope, ParametersHolder, ConceptDatastore> {
    /**
     * FavoritesDatastore is resolved here like the datasources, so its own definition and
     * dependencies must also be resolvable from this scope.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ConceptDatastore =
        ConceptDatastore(
            scope.get<ProximityConceptDatasource>(),
            scope.get<FavoritesDatastore>(),
            scope.get<AudioMapper>(),
            scope.get<ConceptMapper>(),
        )
}
