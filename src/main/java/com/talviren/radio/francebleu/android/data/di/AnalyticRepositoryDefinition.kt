/*
 * Builds the analytics repository from six collaborators resolved out of the Koin scope and hands
 * it back as the domain interface.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.analytic.AnalyticRepositoryImpl
import com.talviren.radio.francebleu.android.domain.analytic.AnalyticRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition for [AnalyticRepositoryImpl] exposed as [AnalyticRepository]
 */
internal object AnalyticRepositoryDefinition : (Scope, ParametersHolder) -> AnalyticRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AnalyticRepository {
        // Each scope.get() takes its type from the constructor parameter it fills, so a
        // collaborator with no Koin definition fails here, when this definition runs.
        return AnalyticRepositoryImpl(
            atInternetDatastore = scope.get(),
            batchDatastore = scope.get(),
            firebaseDatastore = scope.get(),
            kirbyDatastore = scope.get(),
            deviceProvider = scope.get(),
            timberProvider = scope.get()
        )
    }
}
