/*
 * Supplies Koin with a SearchAddressUseCase built on the AddressRepository resolved from the
 * requesting scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.address.AddressRepository
import com.talviren.radio.francebleu.android.domain.address.usecase.SearchAddressUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchAddressUseCaseDefinition : (Scope, ParametersHolder) -> SearchAddressUseCase {
    /**
     * The parameters holder is ignored, and a new use case is created on each invocation.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SearchAddressUseCase(
        scope.get<AddressRepository>()
    )
}
