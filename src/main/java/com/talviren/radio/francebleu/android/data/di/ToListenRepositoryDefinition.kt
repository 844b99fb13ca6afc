/*
 * Builds the to-listen repository from an API service, an expressions mapper and the radio station
 * mapper resolved in the Koin scope, and returns it as the domain interface.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.tolisten.ToListenRepositoryImpl
import com.talviren.radio.francebleu.android.domain.tolisten.ToListenRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition for ToListenRepositoryImpl exposed as [ToListenRepository]
 */
internal object ToListenRepositoryDefinition : (Scope, ParametersHolder) -> ToListenRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ToListenRepository {
        // The API service is resolved like any other collaborator, by its parameter type.
        return ToListenRepositoryImpl(
            proximityApiService = scope.get(),
            expressionsMapper = scope.get(),
            radioStationMapper = scope.get()
        )
    }
}
