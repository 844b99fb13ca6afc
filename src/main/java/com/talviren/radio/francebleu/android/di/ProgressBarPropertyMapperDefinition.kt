/*
 * Supplies Koin with a new ProgressBarPropertyMapper. The mapper takes no arguments, so the Scope
 * and ParametersHolder are not used.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.ProgressBarPropertyMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProgressBarPropertyMapperDefinition : Function2<Scope, ParametersHolder, ProgressBarPropertyMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ProgressBarPropertyMapper {
        return ProgressBarPropertyMapper()
    }
}
