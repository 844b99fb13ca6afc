/*
 * Builds the replay grid screen mapper by combining two caller-supplied event handlers with
 * property mappers, strings, integer and drawable resources that are all resolved from the Koin
 * scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.screen.ftvreplays.FtvReplaysScreenMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FtvReplaysScreenMapperDefinition : (Scope, ParametersHolder) -> FtvReplaysScreenMapper {
    /**
     * Only the two handlers come from the parameters, so every injection site must pass them; the
     * remaining ten dependencies are looked up in the scope this definition runs in.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): FtvReplaysScreenMapper =
        FtvReplaysScreenMapper(
            eventHandler = parameterHolder.get(),
            eventActionHandler = parameterHolder.get(),
            iciScaffoldPropertyMapper = scope.get(),
            iciTopAppBarPropertyMapper = scope.get(),
            iciNavigationBarPropertyMapper = scope.get(),
            lazyVerticalGridPropertyMapper = scope.get(),
            iciTopAppBarButtonPropertyMapper = scope.get(),
            errorPropertyMapper = scope.get(),
            ftvReplaysStrings = scope.get(),
            integerResources = scope.get(),
            drawableResources = scope.get(),
            cardReplayLargePropertyMapper = scope.get(),
        )
}
