/*
 * Supplies Koin with a ToggleNumberSudokuCaseUseCase whose single dependency, the
 * SudokuRepository, comes from the invoking scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.sudoku.SudokuRepository
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.ToggleNumberSudokuCaseUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition of [ToggleNumberSudokuCaseUseCase].
 */
internal object ToggleNumberSudokuCaseUseCaseDefinition :
    (Scope, ParametersHolder) -> ToggleNumberSudokuCaseUseCase {
    /**
     * Parameters passed at injection time are ignored. Construction needs a reachable
     * SudokuRepository definition, and without one Koin's get throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ToggleNumberSudokuCaseUseCase =
        ToggleNumberSudokuCaseUseCase(scope.get<SudokuRepository>())
}
