/*
 * Supplies Koin with a ToggleSudokuCheckModeUseCase built on the SudokuRepository resolved from
 * the scope it is invoked with.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.sudoku.SudokuRepository
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.ToggleSudokuCheckModeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition of [ToggleSudokuCheckModeUseCase].
 */
internal object ToggleSudokuCheckModeUseCaseDefinition :
    (Scope, ParametersHolder) -> ToggleSudokuCheckModeUseCase {
    /**
     * The ParametersHolder is unused. The repository is fetched through scope.get, which throws if
     * no SudokuRepository definition is reachable.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ToggleSudokuCheckModeUseCase =
        ToggleSudokuCheckModeUseCase(scope.get<SudokuRepository>())
}
