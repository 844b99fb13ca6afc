/*
 * Supplies Koin with an InformationButtonMapper built from a weather formatter and a weather state
 * mapper, both resolved from the scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.formatter.WeatherFormatter
import com.talviren.radio.francebleu.android.present.common.mapper.model.WeatherStateMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.InformationButtonMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InformationButtonMapperDefinition : Function2<Scope, ParametersHolder, InformationButtonMapper> {
    /**
     * Both arguments are passed by position in the constructor's order, formatter first and then
     * state mapper, and both are fetched again on each call.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        InformationButtonMapper(
            scope.get<WeatherFormatter>(),
            scope.get<WeatherStateMapper>(),
        )
}
