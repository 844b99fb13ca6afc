/*
 * Builds a WelcomeBoardingScreenMapper for Koin from the boarding string set and the scaffold
 * property mapper in the invoking scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import com.talviren.radio.francebleu.android.present.screen.welcome.WelcomeBoardingScreenMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Dependency injection definition for [WelcomeBoardingScreenMapper].
 */
internal object WelcomeBoardingScreenMapperDefinition : (Scope, ParametersHolder) -> WelcomeBoardingScreenMapper {
    /**
     * Here the strings come before the scaffold mapper, the reverse of the home and web radio
     * detail definitions, following this constructor's positional order.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = WelcomeBoardingScreenMapper(
        scope.get(StringResources.BoardingStrings::class),
        scope.get(IciScaffoldPropertyMapper::class),
    )
}
