/*
 * Builds a CardShowsPropertyMapper for Koin, taking its single dependency from the Scope by
 * inferred type. Any values in the ParametersHolder are ignored.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.CardShowsPropertyMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CardShowsPropertyMapperDefinition :
    Function2<Scope, ParametersHolder, CardShowsPropertyMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CardShowsPropertyMapper =
        CardShowsPropertyMapper(
            scope.get(),
        )
}
