/*
 * Supplies DirectViewModel with its four use cases, each resolved from the Koin scope passed to
 * invoke and wrapped into one UseCases value.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.infopulltorefresh.SetNeedDisplayInfoPullToRefreshUseCase
import com.talviren.radio.francebleu.android.domain.live.usecase.HomeLiveUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerLiveUseCase
import com.talviren.radio.francebleu.android.present.screen.direct.DirectViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DirectUseCasesDefinition : (Scope, ParametersHolder) -> DirectViewModel.UseCases {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DirectViewModel.UseCases {
        // The gets follow the UseCases constructor order, so a use case added to that class needs
        // a matching get here in the same position.
        return DirectViewModel.UseCases(
            scope.get<HomeLiveUseCase>(),
            scope.get<TrackScreenUseCase>(),
            scope.get<PlayerLiveUseCase>(),
            scope.get<SetNeedDisplayInfoPullToRefreshUseCase>()
        )
    }
}
