/*
 * Solves the stored grid with only locked cells kept as givens, and saves the solution. invoke
 * copies the locked values into a 9×9 array with zeros elsewhere and fills the zeros in place by
 * backtracking. It then rebuilds every case from the array as an unlocked single-number cell and
 * clears the description. It returns null without saving when no game is stored.
 */
package com.talviren.radio.francebleu.android.domain.sudoku.usecase

import com.talviren.radio.francebleu.android.domain.sudoku.SudokuRepository
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuCase
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuGame
import com.talviren.radio.francebleu.android.domain.sudoku.utlis.SudokuCaseUtils

class ResolveSudokuUseCase(
    private val sudokuRepository: SudokuRepository
) {
    operator fun invoke(): SudokuGame? {
        val game = sudokuRepository.resumeGame() ?: return null
        val data = extractGridData(game)
        resolve(data, 0, 0)
        return applyDataToGrid(game, data).also {
            sudokuRepository.saveGame(it)
        }
    }

    /**
     * Locked cases must hold at least one number, since first() throws on an empty list; entries
     * in unlocked cells are discarded as 0.
     */
    private fun extractGridData(game: SudokuGame): Array<IntArray> {
        val data = Array(N) { IntArray(N) }
        for (j in 0 until N) {
            for (i in 0 until N) {
                SudokuCaseUtils.getCase(game, i, j).let { case ->
                    data[j][i] = if (case.locked) case.numbers.first() else 0
                }
            }
        }
        return data
    }

    private fun applyDataToGrid(game: SudokuGame, data: Array<IntArray>): SudokuGame {
        val cases = mutableListOf<SudokuCase>()
        for (j in 0 until N) {
            for (i in 0 until N) {
                val case = SudokuCaseUtils.getCase(game, i, j)
                case.copy(
                    locked = false,
                    numbers = listOf(
                        data[j][i]
                    )
                ).let { cases.add(it) }
            }
        }
        return game.copy(cases = cases, description = null)
    }

    // Backtracking solver filling empty cells row by row
    private fun resolve(data: Array<IntArray>, y: Int, x: Int): Boolean {
        var nx = x
        var ny = y
        // Reaching column N on the last row means every cell was handled; on other rows, column N
        // wraps to the next row, e.g. (y=3, x=9) becomes (4, 0).
        if (ny == N - 1 && nx == N) {
            return true
        }
        if (nx == N) {
            nx = 0
            ny++
        }
        if (data[ny][nx] != 0) {
            return resolve(data, ny, nx + 1)
        }
        for (i in 1 until 10) {
            if (check(data, ny, nx, i)) {
                data[ny][nx] = i
                if (resolve(data, ny, nx + 1)) return true
            }
            // Resets the cell after each failed candidate so that later checks and the caller see
            // it as empty again.
            data[ny][nx] = 0
        }
        return false
    }

    private fun check(data: Array<IntArray>, y: Int, x: Int, value: Int): Boolean {
        // sx and sy are the top-left corner of the 3×3 box; for x=5, y=7 they are 3 and 6, so rows
        // 6–8 and columns 3–5 are scanned.
        val sx = x - x % 3
        val sy = y - y % 3
        for (n in 0 until N) {
            if (data[y][n] == value || data[n][x] == value) {
                return false
            }
        }
        for (ny in 0..2) {
            for (nx in 0..2) {
                if (data[sy + ny][sx + nx] == value) {
                    return false
                }
            }
        }
        return true
    }

    companion object {
        private const val N = 9
    }
}
