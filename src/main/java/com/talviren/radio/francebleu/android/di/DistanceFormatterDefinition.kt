/*
 * Returns a new DistanceFormatter for Koin. The formatter has no dependencies, so neither the
 * Scope nor the ParametersHolder is consulted.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.formatter.DistanceFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DistanceFormatterDefinition :
    Function2<Scope, ParametersHolder, DistanceFormatter> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): DistanceFormatter = DistanceFormatter()
}
