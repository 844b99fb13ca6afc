/*
 * Supplies Koin with a DetermineSelectedDepartmentCodeUseCase built with no arguments, so it reads
 * neither the scope nor the parameters.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.news.DetermineSelectedDepartmentCodeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DetermineSelectedDepartmentCodeUseCaseDefinition :
    Function2<@ParameterName(name = "\$this\$single") Scope, @ParameterName(name = "it") ParametersHolder, DetermineSelectedDepartmentCodeUseCase> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): DetermineSelectedDepartmentCodeUseCase {
        // Each call to invoke returns a new instance, and how often invoke runs depends on how the
        // definition is registered.
        return DetermineSelectedDepartmentCodeUseCase()
    }
}
