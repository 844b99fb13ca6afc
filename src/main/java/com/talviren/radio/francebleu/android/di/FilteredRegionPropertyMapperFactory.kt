/*
 * Provides a FilteredRegionPropertyMapper, which needs no constructor arguments. The factory reads
 * nothing from the scope and returns a fresh instance for Koin to keep as a single.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.FilteredRegionPropertyMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FilteredRegionPropertyMapperFactory : (Scope, ParametersHolder) -> FilteredRegionPropertyMapper {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        FilteredRegionPropertyMapper()
}
