/*
 * Koin definition producing a FallbackTagImageMapper whose single constructor dependency is looked
 * up in the scope, with its type taken from the constructor; the invoke parameters are ignored.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.model.FallbackTagImageMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FallbackTagImageMapperDefinition : Lambda<FallbackTagImageMapper>(2),
    Function2<Scope, ParametersHolder, FallbackTagImageMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = FallbackTagImageMapper(
        scope.get(),
    )
}
