/*
 * Wires up ExpressionDetailsScreenMapper, the widest definition among these objects, from thirteen
 * scope lookups: scaffold, app-bar and navigation-bar mappers, content mappers for expressions,
 * concepts, articles and errors, a markdown provider, two nested string groups and integer
 * resources. The whole call fails as soon as any one lookup has no definition.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.ArticleCardPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ConceptPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ErrorPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ExpressionDetailsPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ExpressionPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciNavigationBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.provider.BodyMarkdownProvider
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import com.talviren.radio.francebleu.android.present.screen.expressiondetails.ExpressionDetailsScreenMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Holds no state, so every call gives back a newly built screen mapper.
 */
internal object ExpressionDetailsScreenMapperDefinition : (Scope, ParametersHolder) -> ExpressionDetailsScreenMapper {
    /**
     * The parameter named diffusionPropertyMapper is filled by looking up
     * ExpressionPropertyMapper. Changing what it receives means changing the type argument, not
     * the name. DiffusionStrings and HoroscopeStrings are separate nested keys and are resolved
     * independently.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExpressionDetailsScreenMapper =
        ExpressionDetailsScreenMapper(
            iciScaffoldPropertyMapper = scope.get<IciScaffoldPropertyMapper>(),
            iciTopAppBarPropertyMapper = scope.get<IciTopAppBarPropertyMapper>(),
            iciTopAppBarButtonPropertyMapper = scope.get<IciTopAppBarButtonPropertyMapper>(),
            iciNavigationBarPropertyMapper = scope.get<IciNavigationBarPropertyMapper>(),
            diffusionPropertyMapper = scope.get<ExpressionPropertyMapper>(),
            errorPropertyMapper = scope.get<ErrorPropertyMapper>(),
            bodyMarkdownProvider = scope.get<BodyMarkdownProvider>(),
            expressionDetailsPropertyMapper = scope.get<ExpressionDetailsPropertyMapper>(),
            conceptPropertyMapper = scope.get<ConceptPropertyMapper>(),
            diffusionStrings = scope.get<StringResources.DiffusionStrings>(),
            horoscopeStrings = scope.get<StringResources.HoroscopeStrings>(),
            articleCardPropertyMapper = scope.get<ArticleCardPropertyMapper>(),
            integerResources = scope.get<IntegerResources>()
        )
}
