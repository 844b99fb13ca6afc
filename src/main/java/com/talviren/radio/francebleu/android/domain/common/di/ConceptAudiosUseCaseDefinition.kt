/*
 * Supplies Koin with a ConceptAudiosUseCase built on the ConceptRepository resolved from the
 * requesting scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.concept.ConceptRepository
import com.talviren.radio.francebleu.android.domain.concept.usecase.ConceptAudiosUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConceptAudiosUseCaseDefinition : (Scope, ParametersHolder) -> ConceptAudiosUseCase {
    /**
     * The parameters are ignored, and resolution fails if no ConceptRepository is registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ConceptAudiosUseCase(
        scope.get<ConceptRepository>()
    )
}
