/*
 * Creates a ProgramsScreenMapper for Koin, resolving its thirteen dependencies, among them the
 * player provider and program strings, from the scope that runs the definition.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.screen.programs.ProgramsScreenMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProgramsScreenMapperFactory :
    Function2<Scope, ParametersHolder, ProgramsScreenMapper> {
    /**
     * Arguments are named, so their order here need not follow the constructor; they are still
     * resolved top to bottom, and a missing definition fails at the first unresolved one.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ProgramsScreenMapper(
        iciScaffoldPropertyMapper = scope.get(),
        iciTopAppBarPropertyMapper = scope.get(),
        imagePropertyMapper = scope.get(),
        roundedButtonPropertyMapper = scope.get(),
        iciTopAppBarButtonPropertyMapper = scope.get(),
        errorPropertyMapper = scope.get(),
        lazyVerticalGridPropertyMapper = scope.get(),
        chipsListPropertyMapper = scope.get(),
        iciNavigationBarPropertyMapper = scope.get(),
        playerProvider = scope.get(),
        programsStrings = scope.get(),
        drawableResources = scope.get(),
        integerResources = scope.get(),
    )
}
