/*
 * Koin definition building the sudoku play screen mapper. Eight collaborators are resolved by
 * parameter type, and an action description mapper is constructed on the spot. The parameters
 * holder is not read.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.screen.sudokuplay.SudokuActionDescriptionMapper
import com.talviren.radio.francebleu.android.present.screen.sudokuplay.SudokuPlayScreenMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Dependency injection definition for [SudokuPlayScreenMapper], which SudokuPlayViewModelDefinition
 * resolves. Its accessibility description mapper is built here with the sudoku strings.
 */
internal object SudokuPlayScreenMapperDefinition : (Scope, ParametersHolder) -> SudokuPlayScreenMapper {
    /**
     * The description mapper is created per call rather than resolved, so it needs no binding of
     * its own. Its single argument is still looked up by type, and every get throws if its type is
     * unbound.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SudokuPlayScreenMapper(
        iciScaffoldPropertyMapper = scope.get(),
        iciTopAppBarPropertyMapper = scope.get(),
        iciNavigationBarPropertyMapper = scope.get(),
        lazyVerticalGridPropertyMapper = scope.get(),
        iciTopAppBarButtonPropertyMapper = scope.get(),
        sudokuStrings = scope.get(),
        integerResources = scope.get(),
        buttonPropertyMapper = scope.get(),
        sudokuActionDescriptionMapper = SudokuActionDescriptionMapper(scope.get()),
    )
}
