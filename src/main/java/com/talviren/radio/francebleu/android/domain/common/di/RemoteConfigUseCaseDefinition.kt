/*
 * Supplies Koin with a RemoteConfigUseCase built on the RemoteConfigRepository resolved from the
 * requesting scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.remoteconfig.RemoteConfigRepository
import com.talviren.radio.francebleu.android.domain.remoteconfig.usecase.RemoteConfigUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemoteConfigUseCaseDefinition : (Scope, ParametersHolder) -> RemoteConfigUseCase {
    /**
     * The parameters holder is unused, so values passed at injection time have no effect here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = RemoteConfigUseCase(
        scope.get<RemoteConfigRepository>()
    )
}
