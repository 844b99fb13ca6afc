/*
 * Tells Koin how to create a GetEngageInteractionUseCase: one EngageInteractionRepository is
 * looked up in the scope and passed by name.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.engage.EngageInteractionRepository
import com.talviren.radio.francebleu.android.domain.engage.GetEngageInteractionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetEngageInteractionUseCaseFactory : Function2<Scope, ParametersHolder, GetEngageInteractionUseCase> {
    /**
     * Each call of invoke constructs a new use case object; whether Koin calls it once or per
     * request is decided where the definition is registered.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = GetEngageInteractionUseCase(
        engageInteractionRepository = scope.get<EngageInteractionRepository>(qualifier = null, parameters = null),
    )
}
