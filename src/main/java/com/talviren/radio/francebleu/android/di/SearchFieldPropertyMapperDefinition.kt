/*
 * Koin definition creating a SearchFieldPropertyMapper without dependencies; invoke reads neither
 * the scope nor the parameters, so building it does not depend on other definitions.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.SearchFieldPropertyMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchFieldPropertyMapperDefinition : Lambda<SearchFieldPropertyMapper>(2),
    Function2<Scope, ParametersHolder, SearchFieldPropertyMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SearchFieldPropertyMapper()
}
