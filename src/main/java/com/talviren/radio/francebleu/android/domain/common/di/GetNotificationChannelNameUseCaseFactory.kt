/*
 * Produces a GetNotificationChannelNameUseCase for Koin, injecting the NotificationRepository
 * taken from the current scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.notification.NotificationRepository
import com.talviren.radio.francebleu.android.domain.notification.usecase.GetNotificationChannelNameUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetNotificationChannelNameUseCaseFactory : Function2<Scope, ParametersHolder, GetNotificationChannelNameUseCase> {
    /**
     * Being a Function2 object, it can be handed straight to a Koin definition in place of a
     * lambda; the params argument is accepted only to match that signature.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = GetNotificationChannelNameUseCase(
        notificationRepository = scope.get<NotificationRepository>(qualifier = null, parameters = null),
    )
}
