/*
 * Another Koin definition function for CardShowsPropertyMapper. It builds the mapper the same way,
 * with one argument resolved from the Scope and call-time parameters left unused.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.CardShowsPropertyMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CardShowsPropertyMapperFactory :
    Function2<Scope, ParametersHolder, CardShowsPropertyMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CardShowsPropertyMapper = CardShowsPropertyMapper(
        scope.get(),
    )
}
