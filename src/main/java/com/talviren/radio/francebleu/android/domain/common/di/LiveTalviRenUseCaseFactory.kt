/*
 * Koin factory that wraps the scope's unqualified LiveRepository in a LiveTalviRenUseCase, which
 * LiveMetadataPlayerUseCaseFactory in turn requests by type.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.live.LiveRepository
import com.talviren.radio.francebleu.android.domain.live.usecase.LiveTalviRenUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for LiveTalviRenUseCase, callable as (Scope, ParametersHolder) to instance.
 */
internal object LiveTalviRenUseCaseFactory : Function2<Scope, ParametersHolder, LiveTalviRenUseCase> {
  /**
   * The ParametersHolder goes unused, and a missing LiveRepository binding makes get throw.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): LiveTalviRenUseCase =
      LiveTalviRenUseCase(
          scope.get<LiveRepository>(
              qualifier = null,
              parameters = null
          )
      )
}
