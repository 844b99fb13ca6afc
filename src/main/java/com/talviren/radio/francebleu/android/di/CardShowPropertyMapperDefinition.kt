/*
 * Creates a CardShowPropertyMapper for Koin, filling its three constructor arguments from the
 * scope; each scope.get() takes its type from the parameter it fills, and the passed parameters go
 * unused.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.CardShowPropertyMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CardShowPropertyMapperDefinition : Lambda<CardShowPropertyMapper>(2),
    Function2<Scope, ParametersHolder, CardShowPropertyMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = CardShowPropertyMapper(
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
