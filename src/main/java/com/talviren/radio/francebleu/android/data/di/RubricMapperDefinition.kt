/*
 * Stateless Koin definition object for RubricMapper, which has no dependencies, so resolving it
 * cannot fail because some other definition is missing.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.rubric.mapper.RubricMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * RubricMapper factory.
 */
internal object RubricMapperDefinition : Function2<Scope, ParametersHolder, RubricMapper> {
    /**
     * Parameters are ignored, and every invocation constructs a separate RubricMapper without
     * touching the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RubricMapper {
        return RubricMapper()
    }
}
