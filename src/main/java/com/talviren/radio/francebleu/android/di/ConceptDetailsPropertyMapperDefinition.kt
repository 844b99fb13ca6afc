/*
 * Creates a ConceptDetailsPropertyMapper for Koin from an image mapper, a button mapper, drawable
 * resources and two string groups, all resolved from the calling scope. The object has the
 * Function2 shape Koin expects for a definition, so it can be registered as is.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.ButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ConceptDetailsPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ImagePropertyMapper
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of [ConceptDetailsPropertyMapper].
 */
internal object ConceptDetailsPropertyMapperDefinition : Function2<Scope, ParametersHolder, ConceptDetailsPropertyMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConceptDetailsPropertyMapper {
        // The ButtonPropertyMapper is passed as buttonContentPropertyMapper, so the constructor
        // name and the type differ and a rename on either side must keep this pairing.
        return ConceptDetailsPropertyMapper(
            imagePropertyMapper = scope.get<ImagePropertyMapper>(),
            drawableResources = scope.get<DrawableResources>(),
            conceptStrings = scope.get<StringResources.ConceptStrings>(),
            articleStrings = scope.get<StringResources.ArticleStrings>(),
            buttonContentPropertyMapper = scope.get<ButtonPropertyMapper>(),
        )
    }
}
