/*
 * Creates an ExpressionDetailsPropertyMapper for Koin by pulling seven collaborators from the
 * scope: the image and rounded button property mappers, a duration formatter, diffusion and
 * accessibility strings, drawables and the player provider. The object is a stateless function of
 * scope and parameters, so it can serve as a Koin definition's factory.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider
import com.talviren.radio.francebleu.android.present.common.formatter.DurationFormatter
import com.talviren.radio.francebleu.android.present.common.mapper.property.ExpressionDetailsPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ImagePropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.RoundedButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ExpressionDetailsPropertyMapperProvider : (Scope, ParametersHolder) -> ExpressionDetailsPropertyMapper {
    /**
     * Each scope.get throws when its type has no binding, so all seven types must be declared
     * before this runs.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ExpressionDetailsPropertyMapper(
        scope.get<ImagePropertyMapper>(),
        scope.get<DurationFormatter>(),
        scope.get<RoundedButtonPropertyMapper>(),
        scope.get<StringResources.DiffusionStrings>(),
        scope.get<StringResources.AccessibilityStrings>(),
        scope.get<DrawableResources>(),
        scope.get<PlayerProvider>(),
    )
}
