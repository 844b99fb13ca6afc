/*
 * Koin definition for FullSizeEmbedVideoTypeMapper. It has no dependencies, so invoke just
 * constructs a new mapper and uses neither the scope nor the parameters.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.common.provider.mapper.FullSizeEmbedVideoTypeMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FullSizeEmbedVideoTypeMapperDefinition : Function2<Scope, ParametersHolder, FullSizeEmbedVideoTypeMapper> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): FullSizeEmbedVideoTypeMapper {
        return FullSizeEmbedVideoTypeMapper()
    }
}
