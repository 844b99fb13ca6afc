/*
 * Koin definition that builds a ConceptPropertyMapper from the drawable resources and the common
 * string group, both resolved from the calling scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.ConceptPropertyMapper
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConceptPropertyMapperDefinition : Function2<Scope, ParametersHolder, ConceptPropertyMapper> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ConceptPropertyMapper {
        // Drawables come first and strings second, matching the constructor's parameter order.
        return ConceptPropertyMapper(
            scope.get<DrawableResources>(),
            scope.get<StringResources.CommonStrings>(),
        )
    }
}
