/*
 * Koin definition creating a LegendFormatter with no arguments; the scope and parameters passed to
 * invoke are not used, so it resolves no other definitions.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.formatter.LegendFormatter
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LegendFormatterDefinition : Lambda<LegendFormatter>(2),
    Function2<Scope, ParametersHolder, LegendFormatter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = LegendFormatter()
}
