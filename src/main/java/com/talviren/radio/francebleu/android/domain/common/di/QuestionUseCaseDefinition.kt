/*
 * Builds a QuestionUseCase for Koin from the StationRepository and RemoteConfigRepository in the
 * resolving scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.question.QuestionUseCase
import com.talviren.radio.francebleu.android.domain.remoteconfig.RemoteConfigRepository
import com.talviren.radio.francebleu.android.domain.station.StationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object QuestionUseCaseDefinition : Function2<Scope, ParametersHolder, QuestionUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): QuestionUseCase {
        // The station repository is passed before the remote config one, in the constructor's
        // order. Injected parameters are unused.
        return QuestionUseCase(
            scope.get<StationRepository>(),
            scope.get<RemoteConfigRepository>(),
        )
    }
}
