/*
 * Checks the stored game for duplicate numbers and completeness, then saves and returns a copy
 * with error flags, description and victory updated. The duplicate scan covers every row, column
 * and 3x3 box. Cells holding zero or several numbers are skipped by that scan but still block
 * victory. Error flags and the error description apply only in AUTO check mode, while victory is
 * computed in every mode.
 */
package com.talviren.radio.francebleu.android.domain.sudoku.usecase

import com.talviren.radio.francebleu.android.domain.sudoku.SudokuRepository
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuCheckMode
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuDescription
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuGame
import com.talviren.radio.francebleu.android.domain.sudoku.utlis.SudokuCaseUtils

/**
 * Check validity of current [SudokuGame].
 */
class HasVictorySudokuUseCase(private val sudokuRepository: SudokuRepository) {

    /**
     * Check validity of current [SudokuGame].
     */
    operator fun invoke(): SudokuGame? {
        val resumedGame = sudokuRepository.resumeGame() ?: return null
        val newGame = checkGrid(resumedGame)
        sudokuRepository.saveGame(newGame)
        return newGame
    }

    private fun checkGrid(game: SudokuGame): SudokuGame {
        // A cell counts as filled only with exactly one number.
        val notCompleted = game.cases.any { it.numbers.size != 1 }
        val errors: List<Int> = listErrors(game)
        // Every flag is recomputed, so a fixed conflict clears its flag; locked cells are never
        // flagged.
        val newCases = game.cases.mapIndexed { index, case ->
            case.copy(error = case.locked.not()
                    && game.checkMode == SudokuCheckMode.AUTO
                    && errors.contains(index))
        }
        // Counting flagged cells rather than the errors list avoids double counts, since an index
        // can appear there more than once; otherwise the previous description is kept.
        val description = if (game.checkMode == SudokuCheckMode.AUTO && errors.isNotEmpty()) {
            SudokuDescription.Error(newCases.count { it.error })
        } else {
            game.description
        }
        return game.copy(
            cases = newCases,
            description = description,
            victory = notCompleted.not() && errors.isEmpty()
        )
    }

    private fun listErrors(game: SudokuGame): List<Int> {
        val list = mutableListOf<Int>()

        VALIDATION_CONSTRAINTS.forEach { constrain ->
            val constrainNumberToIndex: MutableMap<Int, Int> = mutableMapOf()
            constrain.forEach { (x, y) ->
                val index = SudokuCaseUtils.getCaseIndex(x, y)
                val case = game.cases[index]
                if (case.numbers.size == 1) {
                    val currentNumber = case.numbers.first()
                    constrainNumberToIndex[currentNumber]
                        ?.also { conflictingIndex ->
                            list += index
                            list += conflictingIndex
                        }
                    // Overwriting with the latest index chains duplicates: with a 5 at cells a, b
                    // and c of one row, the scan adds b,a then c,b, so all three cells are listed.
                    constrainNumberToIndex[currentNumber] = index
                }
            }
        }
        return list
    }

    /**
     * 27 groups of nine (x, y) pairs: nine with fixed y, nine with fixed x, and nine 3x3 blocks,
     * each pair turned into an index by getCaseIndex.
     */
    companion object {
        // Predefined group constraints 9 lines, 9 columns, and 9 subsections
        private val VALIDATION_CONSTRAINTS: List<List<Pair<Int, Int>>> = listOf(
            // 9 lines
            (0..8).map { x -> x to 0 },
            (0..8).map { x -> x to 1 },
            (0..8).map { x -> x to 2 },
            (0..8).map { x -> x to 3 },
            (0..8).map { x -> x to 4 },
            (0..8).map { x -> x to 5 },
            (0..8).map { x -> x to 6 },
            (0..8).map { x -> x to 7 },
            (0..8).map { x -> x to 8 },

            // 9 columns
            (0..8).map { y -> 0 to y },
            (0..8).map { y -> 1 to y },
            (0..8).map { y -> 2 to y },
            (0..8).map { y -> 3 to y },
            (0..8).map { y -> 4 to y },
            (0..8).map { y -> 5 to y },
            (0..8).map { y -> 6 to y },
            (0..8).map { y -> 7 to y },
            (0..8).map { y -> 8 to y },

            // 9 subsections
            (0..2).flatMap { y -> (0..2).map { x -> x to y } },
            (0..2).flatMap { y -> (3..5).map { x -> x to y } },
            (0..2).flatMap { y -> (6..8).map { x -> x to y } },

            (3..5).flatMap { y -> (0..2).map { x -> x to y } },
            (3..5).flatMap { y -> (3..5).map { x -> x to y } },
            (3..5).flatMap { y -> (6..8).map { x -> x to y } },

            (6..8).flatMap { y -> (0..2).map { x -> x to y } },
            (6..8).flatMap { y -> (3..5).map { x -> x to y } },
            (6..8).flatMap { y -> (6..8).map { x -> x to y } }
        )
    }
}
