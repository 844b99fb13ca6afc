/*
 * Koin definition for InfoPropertyMapper that resolves its one dependency from the scope, so that
 * dependency must be declared in a loaded module before the mapper is requested.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.InfoPropertyMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InfoPropertyMapperDefinition : Lambda<InfoPropertyMapper>(2),
    Function2<Scope, ParametersHolder, InfoPropertyMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = InfoPropertyMapper(
        scope.get(),
    )
}
