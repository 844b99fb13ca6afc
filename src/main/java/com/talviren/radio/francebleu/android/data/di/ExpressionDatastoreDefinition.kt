/*
 * Assembles an ExpressionDatastore for Koin from six scope lookups: a remote expression
 * datasource, a runtime embed cache, the favorites datastore and three mappers for markdown, audio
 * and concepts. Every dependency comes from the resolving scope, so each must have its own
 * definition.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.articles.mapper.AudioMapper
import com.talviren.radio.francebleu.android.data.articles.mapper.MarkdownContentMapper
import com.talviren.radio.francebleu.android.data.concept.mapper.ConceptMapper
import com.talviren.radio.francebleu.android.data.embed.datasource.RuntimeCacheEmbedDatasource
import com.talviren.radio.francebleu.android.data.expression.datasource.ProximityExpressionDatasource
import com.talviren.radio.francebleu.android.data.expression.datastore.ExpressionDatastore
import com.talviren.radio.francebleu.android.data.favorite.datastore.FavoritesDatastore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ExpressionDatastoreDefinition : Function2<Scope, ParametersHolder, ExpressionDatastore> {
    /**
     * Kotlin evaluates the arguments left to right, so the lookups run in constructor order and
     * the first missing definition is the one Koin reports. Each get may in turn resolve that
     * type's own dependencies before the next one starts.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ExpressionDatastore = ExpressionDatastore(
        scope.get<ProximityExpressionDatasource>(),
        scope.get<RuntimeCacheEmbedDatasource>(),
        scope.get<FavoritesDatastore>(),
        scope.get<MarkdownContentMapper>(),
        scope.get<AudioMapper>(),
        scope.get<ConceptMapper>()
    )
}
