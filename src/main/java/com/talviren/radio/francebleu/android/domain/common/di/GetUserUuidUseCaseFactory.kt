/*
 * Builds a GetUserUuidUseCase for Koin from the UserRepository held by the scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.user.GetUserUuidUseCase
import com.talviren.radio.francebleu.android.domain.user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetUserUuidUseCaseFactory : Function2<Scope, ParametersHolder, GetUserUuidUseCase> {
    /**
     * The return type is inferred from the constructor call and matches the Function2 result type
     * declared on the object.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = GetUserUuidUseCase(
        userRepository = scope.get<UserRepository>(qualifier = null, parameters = null),
    )
}
