/*
 * Converts grid strings into domain cases and maps games to and from their stored form. Storing
 * drops selection, error, check mode, description and victory. A round trip therefore keeps only
 * difficulty, numbers and locked flags, and positions are recomputed from list order.
 */
package com.talviren.radio.francebleu.android.data.sudoku.mapper

import com.talviren.radio.francebleu.android.data.sudoku.model.StoredSudokuCase
import com.talviren.radio.francebleu.android.data.sudoku.model.StoredSudokuGame
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuCase
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuCheckMode
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuGame
import com.talviren.radio.francebleu.android.domain.sudoku.utlis.SudokuCaseUtils

@Suppress("MagicNumber")
class SudokuGameMapper {
    fun convertToCases(data: String): List<SudokuCase> {
        return data.mapIndexed { idx, character ->
            val numbers = mutableListOf<Int>()
            // A digit other than 0 becomes the case's single number and locks it as a given; '0'
            // or any non-digit leaves an empty, unlocked case. Example: '5' at index 3 gives
            // numbers [5] and locked true.
            if (character.isDigit()) {
                character.digitToInt()
                    .takeIf { it > 0 }?.let { numbers.add(it) }
            }
            SudokuCase(
                position = SudokuCaseUtils.getCaseIndexPosition(idx),
                numbers = numbers,
                selected = false,
                locked = numbers.isNotEmpty(),
                error = false
            )
        }
    }

    fun mapToStoredSudokuGame(data: SudokuGame): StoredSudokuGame {
        return StoredSudokuGame(
            difficulty = data.difficulty,
            cases = data.cases.map {
                StoredSudokuCase(
                    numbers = it.numbers,
                    locked = it.locked
                )
            }
        )
    }

    fun mapToSudokuGame(data: StoredSudokuGame): SudokuGame {
        return SudokuGame(
            difficulty = data.difficulty,
            cases = data.cases.mapIndexed { idx, case ->
                SudokuCase(
                    position = SudokuCaseUtils.getCaseIndexPosition(idx),
                    numbers = case.numbers,
                    selected = false,
                    locked = case.locked,
                    error = false
                )
            },
            checkMode = SudokuCheckMode.NONE,
            description = null,
            victory = false
        )
    }
}
