/*
 * Koin factory that assembles a LiveMetadataPlayerUseCase from three unqualified scope lookups:
 * the PlayerProvider, the StationRepository and a LiveTalviRenUseCase. The third is itself a
 * definition, so resolving it may run another factory such as LiveTalviRenUseCaseFactory.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider
import com.talviren.radio.francebleu.android.domain.live.usecase.LiveMetadataPlayerUseCase
import com.talviren.radio.francebleu.android.domain.live.usecase.LiveTalviRenUseCase
import com.talviren.radio.francebleu.android.domain.station.StationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Kotlin evaluates the lookups in argument order, so a missing PlayerProvider fails before either
 * later lookup runs. Caller parameters are never forwarded.
 */
internal object LiveMetadataPlayerUseCaseFactory : Function2<Scope, ParametersHolder, LiveMetadataPlayerUseCase> {
  /**
   * Arguments are positional and must keep the constructor's order. If
   * LiveTalviRenUseCaseFactory serves the third lookup, a LiveRepository must also be in scope.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder) =
      LiveMetadataPlayerUseCase(
          scope.get<PlayerProvider>(
              qualifier = null,
              parameters = null
          ),
          scope.get<StationRepository>(
              qualifier = null,
              parameters = null
          ),
          scope.get<LiveTalviRenUseCase>(
              qualifier = null,
              parameters = null
          )
      )
}
