/*
 * Builds a NavigationBarItemPropertyMapper for Koin by pairing drawable resources with the common
 * string set from the invoking scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.NavigationBarItemPropertyMapper
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Dependency injection definition for [NavigationBarItemPropertyMapper].
 */
internal object NavigationBarItemPropertyMapperDefinition :
    (Scope, ParametersHolder) -> NavigationBarItemPropertyMapper {
    /**
     * The two lookups run in order, drawables first, and must keep the constructor's parameter
     * order because the arguments are positional.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        NavigationBarItemPropertyMapper(
            scope.get(DrawableResources::class),
            scope.get(StringResources.CommonStrings::class),
        )
}
