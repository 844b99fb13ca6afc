/*
 * Supplies Koin with a PodcastPropertyMapper whose two constructor dependencies are each resolved
 * from the scope by the type that the parameter in that position expects; the parameters go
 * unused.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.PodcastPropertyMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PodcastPropertyMapperDefinition : Lambda<PodcastPropertyMapper>(2),
    Function2<Scope, ParametersHolder, PodcastPropertyMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = PodcastPropertyMapper(
        scope.get(),
        scope.get(),
    )
}
