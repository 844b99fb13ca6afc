/*
 * Builds the expression repository around a single datastore resolved from the Koin scope, and
 * returns it as the domain interface.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.expression.ExpressionRepositoryImpl
import com.talviren.radio.francebleu.android.domain.expression.ExpressionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition for ExpressionRepositoryImpl exposed as [ExpressionRepository]
 */
internal object ExpressionRepositoryDefinition : (Scope, ParametersHolder) -> ExpressionRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExpressionRepository {
        // The datastore type comes from the constructor parameter, since get() is called without a
        // type argument.
        return ExpressionRepositoryImpl(
            expressionDatastore = scope.get()
        )
    }
}
