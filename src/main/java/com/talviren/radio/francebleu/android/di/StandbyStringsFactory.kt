/*
 * Exposes the standby strings to Koin as the StringResources.StandbyStrings interface, backed by a
 * StandbyStringsImpl built on the scope's resources provider, so callers depend only on the
 * interface.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.common.resource.StandbyStringsImpl
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StandbyStringsFactory : (Scope, ParametersHolder) -> StringResources.StandbyStrings {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StringResources.StandbyStrings = StandbyStringsImpl(
        resourcesProvider = scope.get(),
    )
}
