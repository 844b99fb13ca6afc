/*
 * Builds an IciSnackBarPropertyMapper for Koin from the drawable resources and the favorites
 * string set found in the invoking scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.IciSnackBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Dependency injection definition for [IciSnackBarPropertyMapper].
 */
internal object IciSnackBarPropertyMapperDefinition : (Scope, ParametersHolder) -> IciSnackBarPropertyMapper {
    /**
     * Koin looks up StringResources.FavoritesStrings by that nested class itself, so a definition
     * matching that exact type must be reachable.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = IciSnackBarPropertyMapper(
        scope.get(DrawableResources::class),
        scope.get(StringResources.FavoritesStrings::class),
    )
}
