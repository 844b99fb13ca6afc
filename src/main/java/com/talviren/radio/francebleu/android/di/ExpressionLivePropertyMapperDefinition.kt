/*
 * Builds ExpressionLivePropertyMapper, mixing presentation mappers and resources with
 * PlayerProvider from the domain layer. All six come from the same scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider
import com.talviren.radio.francebleu.android.present.common.mapper.property.ExpressionLivePropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ImagePropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.RoundedButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Like the other definitions here, it is a stateless function object, so it can be shared freely.
 */
internal object ExpressionLivePropertyMapperDefinition : (Scope, ParametersHolder) -> ExpressionLivePropertyMapper {
    /**
     * PlayerProvider is looked up like any other dependency. A scope without a domain-layer
     * binding for it makes this call throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExpressionLivePropertyMapper =
        ExpressionLivePropertyMapper(
            imagePropertyMapper = scope.get<ImagePropertyMapper>(),
            roundedButtonPropertyMapper = scope.get<RoundedButtonPropertyMapper>(),
            homeLiveStrings = scope.get<StringResources.HomeLiveStrings>(),
            accessibilityStrings = scope.get<StringResources.AccessibilityStrings>(),
            drawableResources = scope.get<DrawableResources>(),
            playerProvider = scope.get<PlayerProvider>(),
        )
}
