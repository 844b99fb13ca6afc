/*
 * Assembles DirectScreenMapper for Koin from eleven scope-resolved dependencies: eight property
 * mappers (scaffold, top app bar, navigation bar, vertical grid, bottom sheet, expression live,
 * error and action item) plus direct strings, integer resources and drawable resources. It relies
 * on the sibling definitions, such as the one for LazyVerticalGridPropertyMapper, being registered
 * in a scope this one can reach.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.ActionItemPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ErrorPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ExpressionLivePropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciBottomSheetPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciNavigationBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.LazyVerticalGridPropertyMapper
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import com.talviren.radio.francebleu.android.present.screen.direct.DirectScreenMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of [DirectScreenMapper].
 */
internal object DirectScreenMapperDefinition : Function2<Scope, ParametersHolder, DirectScreenMapper> {
    /**
     * Each call resolves the whole dependency graph below these mappers, so a missing definition
     * anywhere in that graph surfaces here as a Koin resolution error.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DirectScreenMapper {
        // All eleven lookups finish before the constructor runs, in argument order. Because named
        // arguments bind by name, reordering them changes only the lookup order and not which
        // value reaches which parameter.
        return DirectScreenMapper(
            iciScaffoldPropertyMapper = scope.get<IciScaffoldPropertyMapper>(),
            iciTopAppBarPropertyMapper = scope.get<IciTopAppBarPropertyMapper>(),
            iciNavigationBarPropertyMapper = scope.get<IciNavigationBarPropertyMapper>(),
            lazyVerticalGridPropertyMapper = scope.get<LazyVerticalGridPropertyMapper>(),
            iciBottomSheetPropertyMapper = scope.get<IciBottomSheetPropertyMapper>(),
            expressionLivePropertyMapper = scope.get<ExpressionLivePropertyMapper>(),
            errorPropertyMapper = scope.get<ErrorPropertyMapper>(),
            actionItemPropertyMapper = scope.get<ActionItemPropertyMapper>(),
            directStrings = scope.get<StringResources.DirectStrings>(),
            integerResources = scope.get<IntegerResources>(),
            drawableResources = scope.get<DrawableResources>(),
        )
    }
}
