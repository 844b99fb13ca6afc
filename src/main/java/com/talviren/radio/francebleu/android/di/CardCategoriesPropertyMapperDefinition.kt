/*
 * Builds a CardCategoriesPropertyMapper for Koin. Its single constructor argument is resolved from
 * the Scope by the parameter's declared type, and any passed parameters are ignored.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.CardCategoriesPropertyMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CardCategoriesPropertyMapperDefinition :
    Function2<Scope, ParametersHolder, CardCategoriesPropertyMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CardCategoriesPropertyMapper =
        CardCategoriesPropertyMapper(
            scope.get(),
        )
}
