/*
 * Koin definition that returns a new SearchAntennaUseCase built without dependencies, ignoring
 * both the scope and the parameters.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.antenna.SearchAntennaUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchAntennaUseCaseDefinition :
    Function2<@ParameterName(name = "\$this\$single") Scope, @ParameterName(name = "it") ParametersHolder, SearchAntennaUseCase> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): SearchAntennaUseCase {
        // No scope lookups happen here, so this definition cannot fail on a missing dependency.
        return SearchAntennaUseCase()
    }
}
