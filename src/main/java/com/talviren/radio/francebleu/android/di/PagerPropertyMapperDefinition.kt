/*
 * Produces a PagerPropertyMapper for Koin, giving it only the news string group resolved from the
 * calling scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.PagerPropertyMapper
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of [PagerPropertyMapper].
 */
internal object PagerPropertyMapperDefinition : Function2<Scope, ParametersHolder, PagerPropertyMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PagerPropertyMapper {
        // NewsStrings is also injected into ChipsPropertyMapper, so both mappers depend on the
        // same definition.
        return PagerPropertyMapper(
            newsStrings = scope.get<StringResources.NewsStrings>(),
        )
    }
}
