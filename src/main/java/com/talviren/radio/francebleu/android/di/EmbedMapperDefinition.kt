/*
 * Koin definition for EmbedMapper. The mapper takes no dependencies, so invoke builds one without
 * touching the scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.common.provider.mapper.EmbedMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EmbedMapperDefinition : Function2<Scope, ParametersHolder, EmbedMapper> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): EmbedMapper {
        return EmbedMapper()
    }
}
