/*
 * Builds one grid per difficulty through SudokuMakerDatastore, whose datasource reads the app's
 * resources, and checks the mapped game. It must have 81 cells, as many empty cells as the
 * difficulty sets, locked givens and open empty cells, and only digits from 1 to 9.
 */
package com.talviren.radio.francebleu.android.data

import com.talviren.radio.francebleu.android.data.sudoku.datasource.ResourceSudokuMakerDatasource
import com.talviren.radio.francebleu.android.data.sudoku.datastore.SudokuMakerDatastore
import com.talviren.radio.francebleu.android.data.sudoku.mapper.SudokuGameMapper
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuDifficulty
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SudokuMakerTest {

    private val maker = SudokuMakerDatastore(
        ResourceSudokuMakerDatasource(RuntimeEnvironment.getApplication()),
        SudokuGameMapper(),
    )

    @Test
    fun newGridComesFromTheDifficultyArrayWithItsNumberOfEmptyCases() {
        val emptyCases = mapOf(
            SudokuDifficulty.EASY to 30,
            SudokuDifficulty.NORMAL to 40,
            SudokuDifficulty.HARD to 50,
            SudokuDifficulty.EXPERT to 57,
        )
        // EASY leaves 30 of the 81 cells empty, so 51 givens; EXPERT leaves 57 empty and 24
        // givens.
        emptyCases.forEach { (difficulty, empty) ->
            val game = maker.newGrid(difficulty)
            assertEquals(difficulty, game.difficulty)
            assertEquals(81, game.cases.size)
            assertEquals(empty, game.cases.count { it.numbers.isEmpty() })
            // givens are locked, empty cases are not
            assertTrue(game.cases.all { it.locked == it.numbers.isNotEmpty() })
            // A cell's numbers form a list that is empty for an open cell, so flattening checks
            // every given digit.
            assertTrue(game.cases.flatMap { it.numbers }.all { it in 1..9 })
        }
    }
}
