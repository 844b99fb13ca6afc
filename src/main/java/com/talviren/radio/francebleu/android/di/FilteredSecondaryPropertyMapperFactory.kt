/*
 * Provides a FilteredSecondaryPropertyMapper, which needs no constructor arguments. The factory
 * reads nothing from the scope and returns a fresh instance that Koin keeps as a single.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.FilteredSecondaryPropertyMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FilteredSecondaryPropertyMapperFactory : (Scope, ParametersHolder) -> FilteredSecondaryPropertyMapper {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        FilteredSecondaryPropertyMapper()
}
