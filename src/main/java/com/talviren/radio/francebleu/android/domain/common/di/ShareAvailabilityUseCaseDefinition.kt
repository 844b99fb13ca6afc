/*
 * Builds a ShareAvailabilityUseCase for Koin. Its only dependency is a TimberProvider rather than
 * a repository, resolved from the invoking scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.share.usecase.ShareAvailabilityUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition of [ShareAvailabilityUseCase].
 */
internal object ShareAvailabilityUseCaseDefinition : (Scope, ParametersHolder) -> ShareAvailabilityUseCase {
    /**
     * Runtime parameters are ignored. A TimberProvider definition must be reachable from this
     * scope, otherwise Koin's get throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ShareAvailabilityUseCase =
        ShareAvailabilityUseCase(scope.get<TimberProvider>())
}
