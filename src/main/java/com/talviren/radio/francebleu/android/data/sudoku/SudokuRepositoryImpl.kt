package com.talviren.radio.francebleu.android.data.sudoku

import com.talviren.radio.francebleu.android.data.sudoku.datastore.SudokuMakerDatastore
import com.talviren.radio.francebleu.android.data.sudoku.datastore.SudokuStoreDatastore
import com.talviren.radio.francebleu.android.domain.sudoku.SudokuRepository
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuDifficulty
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuGame

class SudokuRepositoryImpl constructor(
	private val makerDatastore: SudokuMakerDatastore,
	private val storeDatastore: SudokuStoreDatastore
) : SudokuRepository {

	/**
	 * The new game is stored right away, so resumeGame returns it even if saveGame is never
	 * called.
	 */
	override fun newGame(difficulty: SudokuDifficulty): SudokuGame {
		//picks a grid in datastore
		val game = makerDatastore.newGrid(difficulty)
		//store the game for further saving and restoring
		storeDatastore.store(game)
		//returns the game to client
		return game
	}

	override fun saveGame(game: SudokuGame) {
		//tries to store the game
		storeDatastore.store(game)
	}

	/**
	 * Null when no game has been stored, or after removeGame.
	 */
	override fun resumeGame(): SudokuGame? {
		//restore a saved grid (null if none)
		return storeDatastore.resume()
	}

	override fun removeGame() {
		//removes the stored game
		storeDatastore.removeStoredGrid()
	}
}
