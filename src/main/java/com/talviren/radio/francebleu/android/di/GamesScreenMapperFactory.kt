/*
 * Supplies Koin with a GamesScreenMapper whose twelve dependencies, including the games and sudoku
 * string sources, are all looked up in the calling scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.screen.games.GamesScreenMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implementing Function2 over Scope and ParametersHolder gives the object the same shape as a Koin
 * definition lambda, so it can be passed wherever Koin expects one.
 */
internal object GamesScreenMapperFactory : Function2<Scope, ParametersHolder, GamesScreenMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GamesScreenMapper(
        iciScaffoldPropertyMapper = scope.get(),
        iciTopAppBarPropertyMapper = scope.get(),
        iciNavigationBarPropertyMapper = scope.get(),
        lazyVerticalGridPropertyMapper = scope.get(),
        iciTopAppBarButtonPropertyMapper = scope.get(),
        articlePropertyMapper = scope.get(),
        articleCardPropertyMapper = scope.get(),
        errorPropertyMapper = scope.get(),
        drawableResources = scope.get(),
        gamesString = scope.get(),
        sudokuStrings = scope.get(),
        integerResources = scope.get(),
    )
}
