/*
 * Gives Koin a NetworkAvailableUseCase that wraps whichever NetworkRepository the scope resolves.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.network.NetworkRepository
import com.talviren.radio.francebleu.android.domain.network.usecase.NetworkAvailableUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkAvailableUseCaseDefinition :
    Function2<@ParameterName(name = "\$this\$single") Scope, @ParameterName(name = "it") ParametersHolder, NetworkAvailableUseCase> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): NetworkAvailableUseCase {
        // The use case gets exactly the instance Koin returns for NetworkRepository. Whether other
        // consumers share that instance depends on that type's own definition.
        return NetworkAvailableUseCase(scope.get<NetworkRepository>())
    }
}
