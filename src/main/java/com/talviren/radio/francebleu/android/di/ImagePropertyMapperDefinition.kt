/*
 * Builds an ImagePropertyMapper for Koin from three dependencies fetched from the scope in
 * constructor order; the ParametersHolder is never read, so callers cannot pass those dependencies
 * in themselves.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.ImagePropertyMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ImagePropertyMapperDefinition : Lambda<ImagePropertyMapper>(2),
    Function2<Scope, ParametersHolder, ImagePropertyMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ImagePropertyMapper(
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
