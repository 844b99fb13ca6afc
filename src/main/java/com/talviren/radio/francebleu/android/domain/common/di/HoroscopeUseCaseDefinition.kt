/*
 * Builds a HoroscopeUseCase for Koin from two scope-resolved dependencies, ignoring the parameters
 * holder.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.horoscope.usecase.HoroscopeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides the HoroscopeUseCase instance to the Koin module.
 */
internal object HoroscopeUseCaseDefinition : Function2<Scope, ParametersHolder, HoroscopeUseCase> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): HoroscopeUseCase {
        // Lookup order mirrors constructor parameter order, each get inferring its type from its
        // slot.
        return HoroscopeUseCase(
            scope.get(),
            scope.get(),
        )
    }
}
