/*
 * Produces an IciNavigationBarPropertyMapper around a NavigationBarItemPropertyMapper taken from
 * the scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.IciNavigationBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.NavigationBarItemPropertyMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IciNavigationBarPropertyMapperDefinition : (Scope, ParametersHolder) -> IciNavigationBarPropertyMapper {
    /**
     * Ignores call parameters; a missing NavigationBarItemPropertyMapper binding makes scope.get
     * throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): IciNavigationBarPropertyMapper =
        IciNavigationBarPropertyMapper(navigationBarItemPropertyMapper = scope.get<NavigationBarItemPropertyMapper>())
}
