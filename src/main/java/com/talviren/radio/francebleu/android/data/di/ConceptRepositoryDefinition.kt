/*
 * Builds the concept repository from a datastore and the radio station mapper found in the Koin
 * scope, and returns it as the domain interface.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.concept.ConceptRepositoryImpl
import com.talviren.radio.francebleu.android.domain.concept.ConceptRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition for ConceptRepositoryImpl exposed as [ConceptRepository]
 */
internal object ConceptRepositoryDefinition : (Scope, ParametersHolder) -> ConceptRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConceptRepository {
        // The mapper is resolved by type, so it is whatever instance Koin holds for that type.
        return ConceptRepositoryImpl(
            conceptDatastore = scope.get(),
            radioStationMapper = scope.get()
        )
    }
}
