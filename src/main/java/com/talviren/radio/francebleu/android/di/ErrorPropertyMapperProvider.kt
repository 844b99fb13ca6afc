/*
 * Builds an ErrorPropertyMapper for Koin from the scope handed in, fetching the drawable resources
 * and five groups of string resources as constructor arguments, in the order the constructor lists
 * them.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.ErrorPropertyMapper
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ErrorPropertyMapperProvider : (Scope, ParametersHolder) -> ErrorPropertyMapper {
    /**
     * The parameters holder is not read, so values passed in at resolution time have no effect
     * here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ErrorPropertyMapper(
        scope.get<DrawableResources>(),
        scope.get<StringResources.ErrorStrings>(),
        scope.get<StringResources.BoardingStrings>(),
        scope.get<StringResources.FavoritesStrings>(),
        scope.get<StringResources.PodcastsStrings>(),
        scope.get<StringResources.ConceptStrings>(),
    )
}
