/*
 * Builds a TagPropertyMapper for Koin from the scope's drawable resources and its FTVReplayStrings
 * group; the parameters holder is not consulted.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.TagPropertyMapper
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TagPropertyMapperProvider :
    (Scope, ParametersHolder) -> TagPropertyMapper {
    /**
     * A new mapper is constructed on every invocation, so whether instances are shared depends on
     * how the Koin definition registers this factory.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        TagPropertyMapper(
            scope.get<DrawableResources>(),
            scope.get<StringResources.FTVReplayStrings>(),
        )
}
