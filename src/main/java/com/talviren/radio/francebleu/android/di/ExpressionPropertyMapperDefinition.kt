/*
 * Supplies Koin with an ExpressionPropertyMapper built from five dependencies resolved from the
 * scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.ExpressionPropertyMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ExpressionPropertyMapperDefinition : Lambda<ExpressionPropertyMapper>(2),
    Function2<Scope, ParametersHolder, ExpressionPropertyMapper> {
    /**
     * Each scope.get() resolves the type of the constructor parameter in its position; Koin throws
     * if any one of them has no definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExpressionPropertyMapper {
        return ExpressionPropertyMapper(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
