/*
 * Builds the next-article repository for Koin from the next-article datastore in the resolving
 * scope and returns it as the domain NextRepository.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.next.NextRepositoryImpl
import com.talviren.radio.francebleu.android.data.next.datastore.NextArticleDatastore
import com.talviren.radio.francebleu.android.domain.next.NextRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NextRepositoryDefinition : (Scope, ParametersHolder) -> NextRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): NextRepository {
        // Resolution is by type, so a missing NextArticleDatastore definition fails here.
        return NextRepositoryImpl(scope.get<NextArticleDatastore>())
    }
}
