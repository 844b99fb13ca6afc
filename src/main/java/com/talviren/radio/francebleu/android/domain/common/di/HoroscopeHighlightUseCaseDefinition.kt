/*
 * Provides Koin a HoroscopeHighlightUseCase whose sole dependency is resolved from the calling
 * scope, with injection parameters left unused.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.horoscope.usecase.HoroscopeHighlightUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides the HoroscopeHighlightUseCase instance to the Koin module.
 */
internal object HoroscopeHighlightUseCaseDefinition :
    Function2<Scope, ParametersHolder, HoroscopeHighlightUseCase> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): HoroscopeHighlightUseCase {
        // The inferred type of this lookup follows the constructor's only parameter.
        return HoroscopeHighlightUseCase(
            scope.get(),
        )
    }
}
