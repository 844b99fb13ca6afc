/*
 * Keeps the current game in memory and mirrors it to preference storage, mapping between the
 * domain and stored forms. resume reads memory first, then storage, and caches what it restores.
 * store and removeStoredGrid update memory and storage together so the two stay in step.
 */
package com.talviren.radio.francebleu.android.data.sudoku.datastore

import com.talviren.radio.francebleu.android.data.sudoku.datasource.PreferenceSudokuStoreDatasource
import com.talviren.radio.francebleu.android.data.sudoku.mapper.SudokuGameMapper
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuGame

class SudokuStoreDatastore(
    private val preferenceSudokuStoreDatasource: PreferenceSudokuStoreDatasource,
    private val sudokuGameMapper: SudokuGameMapper,
) {
    private var currentGame: SudokuGame? = null

    fun resume(): SudokuGame? {
        currentGame?.let {
            return it
        }
        if (!preferenceSudokuStoreDatasource.hasStoredGrid()) {
            return null
        }
        // Returns null when storage holds no grid or restore yields null. A restored game comes
        // back unselected, error-free and with check mode NONE.
        val storedGame = preferenceSudokuStoreDatasource.restore()
        return storedGame?.let {
            sudokuGameMapper.mapToSudokuGame(it).also { game -> currentGame = game }
        }
    }

    fun store(game: SudokuGame) {
        currentGame = game
        preferenceSudokuStoreDatasource.store(
            game = sudokuGameMapper.mapToStoredSudokuGame(data = game)
        )
    }

    fun removeStoredGrid() {
        currentGame = null
        preferenceSudokuStoreDatasource.delete()
    }
}
