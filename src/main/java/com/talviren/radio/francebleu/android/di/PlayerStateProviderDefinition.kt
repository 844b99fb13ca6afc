/*
 * Supplies the player state provider as a Koin definition backed by PlayerStateProviderImpl, which
 * takes no dependencies.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.common.provider.PlayerStateProviderImpl
import com.talviren.radio.francebleu.android.present.common.provider.PlayerStateProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PlayerStateProviderDefinition : (Scope, ParametersHolder) -> PlayerStateProvider {
    /**
     * Each call builds a fresh instance; whether it is shared depends on how the definition is
     * registered.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): PlayerStateProvider =
        PlayerStateProviderImpl()
}
