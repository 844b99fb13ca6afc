/*
 * Supplies Koin with a TrackPushNotificationOptInUseCase wired to the AnalyticRepository resolved
 * from the invoking scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.analytic.AnalyticRepository
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackPushNotificationOptInUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition of [TrackPushNotificationOptInUseCase].
 */
internal object TrackPushNotificationOptInUseCaseDefinition :
    (Scope, ParametersHolder) -> TrackPushNotificationOptInUseCase {
    /**
     * The ParametersHolder is ignored. The use case is built only once scope.get finds an
     * AnalyticRepository definition, and that call throws if none is reachable.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TrackPushNotificationOptInUseCase =
        TrackPushNotificationOptInUseCase(scope.get<AnalyticRepository>())
}
