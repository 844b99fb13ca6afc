/*
 * Creates a new AddressFormatter for Koin. The formatter takes no constructor arguments, so the
 * Scope and ParametersHolder passed in are ignored.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.formatter.AddressFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddressFormatterDefinition :
    Function2<Scope, ParametersHolder, AddressFormatter> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AddressFormatter = AddressFormatter()
}
