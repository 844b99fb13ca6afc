/*
 * Builds a WebRadioDetailHeaderPropertyMapper for Koin from six scope lookups: diffusion and web
 * radio strings, drawables, the player provider, and the image and progress bar property mappers.
 * Like the other providers shown, it is a stateless object whose invoke matches Koin's definition
 * signature of scope and parameters.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider
import com.talviren.radio.francebleu.android.present.common.mapper.property.ImagePropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ProgressBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.WebRadioDetailHeaderPropertyMapper
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WebRadioDetailHeaderPropertyMapperProvider : (Scope, ParametersHolder) -> WebRadioDetailHeaderPropertyMapper {
    /**
     * Constructor arguments are positional, so the two string groups sit first and last here to
     * match the mapper's parameter order.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = WebRadioDetailHeaderPropertyMapper(
        scope.get<StringResources.DiffusionStrings>(),
        scope.get<DrawableResources>(),
        scope.get<PlayerProvider>(),
        scope.get<ImagePropertyMapper>(),
        scope.get<ProgressBarPropertyMapper>(),
        scope.get<StringResources.WebRadioStrings>(),
    )
}
