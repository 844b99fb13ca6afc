/*
 * Returns a new TimePickerPropertyMapper for Koin. It needs no dependencies, so the Scope and
 * ParametersHolder are never read.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.TimePickerPropertyMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TimePickerPropertyMapperDefinition :
    Function2<Scope, ParametersHolder, TimePickerPropertyMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): TimePickerPropertyMapper = TimePickerPropertyMapper()
}
