/*
 * Builds a fresh game for a chosen difficulty. A grid string is drawn from the datasource, checked
 * for length, and turned into cases by the mapper. The cases are wrapped in a game with no check
 * mode, no description and no victory, and nothing is stored or cached here.
 */
package com.talviren.radio.francebleu.android.data.sudoku.datastore

import com.talviren.radio.francebleu.android.data.sudoku.datasource.ResourceSudokuMakerDatasource
import com.talviren.radio.francebleu.android.data.sudoku.mapper.SudokuGameMapper
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuCheckMode
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuDifficulty
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuGame

class SudokuMakerDatastore(
    private val resourceSudokuMakerDatasource: ResourceSudokuMakerDatasource,
    private val sudokuGridMapper: SudokuGameMapper,
) {

    fun newGrid(difficulty: SudokuDifficulty): SudokuGame {
        val gridStr = resourceSudokuMakerDatasource.pickOneRandomlyGrid(difficulty)
        // Any length other than 81 throws IllegalStateException before mapping, so every returned
        // game has exactly 81 cases, one per character.
        if (gridStr.length != CASES_NUMBER) {
            error("Bad case number")
        }
        val cases = sudokuGridMapper.convertToCases(gridStr)
        return SudokuGame(
            difficulty = difficulty,
            cases = cases,
            checkMode = DEFAULT_CHECK_MODE,
            description = null,
            victory = false
        )
    }

    companion object {
        private const val CASES_NUMBER = 81
        private val DEFAULT_CHECK_MODE = SudokuCheckMode.NONE
    }
}
