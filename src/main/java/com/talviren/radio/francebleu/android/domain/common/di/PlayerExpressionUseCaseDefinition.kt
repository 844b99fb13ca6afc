/*
 * Constructs a PlayerExpressionUseCase for Koin from four dependencies looked up in the resolving
 * scope: the expression and station repositories, the Timber provider and the player provider.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.expression.ExpressionRepository
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerExpressionUseCase
import com.talviren.radio.francebleu.android.domain.station.StationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PlayerExpressionUseCaseDefinition : Function2<Scope, ParametersHolder, PlayerExpressionUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PlayerExpressionUseCase {
        // The argument order differs from the embed-audio definition because it follows this
        // constructor. The injected parameters are not used.
        return PlayerExpressionUseCase(
            scope.get<ExpressionRepository>(),
            scope.get<StationRepository>(),
            scope.get<TimberProvider>(),
            scope.get<PlayerProvider>(),
        )
    }
}
