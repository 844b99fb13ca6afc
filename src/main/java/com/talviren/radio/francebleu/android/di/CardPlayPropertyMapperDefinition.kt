/*
 * Builds a CardPlayPropertyMapper by resolving its seven collaborators from a Koin scope: two
 * child mappers, drawable and string resources, a duration formatter and the player provider. The
 * object is a Function2 of Scope and ParametersHolder, the same shape as Koin's definition lambda,
 * so a module can register it directly in place of a lambda.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider
import com.talviren.radio.francebleu.android.present.common.formatter.DurationFormatter
import com.talviren.radio.francebleu.android.present.common.mapper.property.CardPlayPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ProgressBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.RoundedButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of [CardPlayPropertyMapper].
 */
internal object CardPlayPropertyMapperDefinition : Function2<Scope, ParametersHolder, CardPlayPropertyMapper> {
    /**
     * Each call constructs a new mapper, and whether Koin reuses it depends on how this definition
     * is registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CardPlayPropertyMapper {
        // Named arguments are evaluated top to bottom, so the first type with no definition in the
        // scope makes Koin throw there and no mapper is built.
        return CardPlayPropertyMapper(
            progressBarPropertyMapper = scope.get<ProgressBarPropertyMapper>(),
            roundedButtonPropertyMapper = scope.get<RoundedButtonPropertyMapper>(),
            drawableResources = scope.get<DrawableResources>(),
            homeLiveStrings = scope.get<StringResources.HomeLiveStrings>(),
            accessibilityStrings = scope.get<StringResources.AccessibilityStrings>(),
            durationFormatter = scope.get<DurationFormatter>(),
            playerProvider = scope.get<PlayerProvider>(),
        )
    }
}
