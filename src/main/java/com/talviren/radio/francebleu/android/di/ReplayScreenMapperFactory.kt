/*
 * Assembles a ReplayScreenMapper for Koin from thirteen scope-resolved collaborators, combining
 * card, info, expression and replay-item mappers with the replay strings and resource holders.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.screen.replay.ReplayScreenMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReplayScreenMapperFactory : Function2<Scope, ParametersHolder, ReplayScreenMapper> {
    /**
     * Declares the return type explicitly and uses a block body, where the other factories rely on
     * an inferred expression body; both yield the same constructed mapper.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReplayScreenMapper {
        // Every argument calls scope.get() with its type inferred from the parameter, so a type
        // absent from the scope makes Koin throw before the mapper exists.
        return ReplayScreenMapper(
            iciScaffoldPropertyMapper = scope.get(),
            iciTopAppBarPropertyMapper = scope.get(),
            iciNavigationBarPropertyMapper = scope.get(),
            lazyVerticalGridPropertyMapper = scope.get(),
            cardShowsPropertyMapper = scope.get(),
            ftvReplaysItemUiMapper = scope.get(),
            errorPropertyMapper = scope.get(),
            cardPlaysPropertyMapper = scope.get(),
            infoPropertyMapper = scope.get(),
            expressionPropertyMapper = scope.get(),
            replayStrings = scope.get(),
            drawableResources = scope.get(),
            integerResources = scope.get(),
        )
    }
}
