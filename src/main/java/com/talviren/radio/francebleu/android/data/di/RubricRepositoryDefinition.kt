/*
 * Builds the rubric repository around one datastore resolved from the Koin scope and returns it as
 * the domain interface.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.rubric.RubricRepositoryImpl
import com.talviren.radio.francebleu.android.domain.rubric.RubricRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition for RubricRepositoryImpl exposed as [RubricRepository]
 */
internal object RubricRepositoryDefinition : (Scope, ParametersHolder) -> RubricRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RubricRepository {
        // The datastore is resolved each time Koin runs this definition.
        return RubricRepositoryImpl(
            rubricDatastore = scope.get(),
        )
    }
}
