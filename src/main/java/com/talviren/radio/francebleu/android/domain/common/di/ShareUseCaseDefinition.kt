/*
 * Builds a ShareUseCase from three collaborators in the scope: ExpressionRepository,
 * ConceptRepository and TimberProvider.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.concept.ConceptRepository
import com.talviren.radio.francebleu.android.domain.expression.ExpressionRepository
import com.talviren.radio.francebleu.android.domain.share.usecase.ShareUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShareUseCaseDefinition : Function2<Scope, ParametersHolder, ShareUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ShareUseCase {
      // Arguments are positional and follow the constructor order: expression repository, concept
      // repository, then TimberProvider. Each one is the default unqualified binding, and the
      // parameters holder goes unused.
      return ShareUseCase(
    		scope.get(ExpressionRepository::class, null, null),
    		scope.get(ConceptRepository::class, null, null),
    		scope.get(TimberProvider::class, null, null)
      )
    }
}
