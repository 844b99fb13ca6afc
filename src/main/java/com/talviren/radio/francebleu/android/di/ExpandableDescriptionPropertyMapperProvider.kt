/*
 * Supplies Koin with an ExpandableDescriptionPropertyMapper whose only dependency, the integer
 * resources, comes from the calling scope; the parameters holder goes unused.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.ExpandableDescriptionPropertyMapper
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ExpandableDescriptionPropertyMapperProvider : (Scope, ParametersHolder) -> ExpandableDescriptionPropertyMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ExpandableDescriptionPropertyMapper(
        scope.get<IntegerResources>(),
    )
}
