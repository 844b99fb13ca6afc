package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.rubric.RubricRepository
import com.talviren.radio.francebleu.android.domain.rubric.usecase.RubricUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition of the rubric use case to be injected.
 *
 * @see [RubricUseCase]
 */
internal object RubricUseCaseDefinition : (Scope, ParametersHolder) -> RubricUseCase {

    /**
     * Runtime parameters are ignored. The repository is looked up in the given scope, so it must
     * be resolvable there.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = RubricUseCase(
        scope.get<RubricRepository>()
    )
}
