/*
 * Supplies Koin with an InvertAddressesUseCase backed by the TrafficInfoRepository resolved from
 * the invoking scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.trafficinfo.InvertAddressesUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.TrafficInfoRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition of [InvertAddressesUseCase].
 */
internal object InvertAddressesUseCaseDefinition : (Scope, ParametersHolder) -> InvertAddressesUseCase {
    /**
     * The ParametersHolder plays no part. The repository comes from scope.get, which throws when
     * no TrafficInfoRepository definition is reachable.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): InvertAddressesUseCase =
        InvertAddressesUseCase(scope.get<TrafficInfoRepository>())
}
