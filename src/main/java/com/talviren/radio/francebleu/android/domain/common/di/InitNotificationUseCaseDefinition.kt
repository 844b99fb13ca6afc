/*
 * Creates an InitNotificationUseCase for Koin, taking its one dependency from the resolving scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.notification.usecase.InitNotificationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides the InitNotificationUseCase instance to the Koin module.
 */
internal object InitNotificationUseCaseDefinition :
    Function2<Scope, ParametersHolder, InitNotificationUseCase> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): InitNotificationUseCase {
        // Any values passed through the ParametersHolder are dropped; the dependency comes only
        // from scope bindings.
        return InitNotificationUseCase(
            scope.get(),
        )
    }
}
