/*
 * Supplies an ExpandableWebViewPropertyMapper whose only dependency, IntegerResources, comes from
 * the scope passed in.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.ExpandableWebViewPropertyMapper
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ExpandableWebViewPropertyMapperDefinition : (Scope, ParametersHolder) -> ExpandableWebViewPropertyMapper {
    /**
     * Ignores the ParametersHolder; if IntegerResources cannot be resolved, scope.get throws and
     * no mapper is made.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExpandableWebViewPropertyMapper =
        ExpandableWebViewPropertyMapper(
            integerResources = scope.get<IntegerResources>(),
        )
}
