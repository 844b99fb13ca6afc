/*
 * Builds a CardPlaysPropertyMapper for Koin. Its one constructor argument is looked up in the
 * Scope by the declared parameter type, and the ParametersHolder is not read.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.CardPlaysPropertyMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CardPlaysPropertyMapperDefinition :
    Function2<Scope, ParametersHolder, CardPlaysPropertyMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CardPlaysPropertyMapper =
        CardPlaysPropertyMapper(
            scope.get(),
        )
}
