/*
 * Exercises the sudoku use cases on one in-memory repository that they all read from and save to,
 * so each call sees the game the previous one stored. Games come from a fixed valid solution with
 * some top-row cases left blank and unlocked. The tests then select cases, toggle numbers, switch
 * the check mode, resolve the grid and check for victory.
 */
package com.talviren.radio.francebleu.android.domain

import com.talviren.radio.francebleu.android.domain.sudoku.SudokuRepository
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuCase
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuCheckMode
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuDescription
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuDifficulty
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuGame
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuPosition
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.CreateSudokuGameUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.HasVictorySudokuUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.ResolveSudokuUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.SelectSudokuCaseUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.ToggleNumberSudokuCaseUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.ToggleSudokuCheckModeUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SudokuUseCaseTest {

    /** A solved grid: row r, column c holds ((r * 3 + r / 3 + c) % 9) + 1. */
    private fun solution(col: Int, row: Int) = (row * 3 + row / 3 + col) % 9 + 1

    /** The solved grid with the first [blanks] cases of the top row left empty and unlocked. */
    private fun grid(blanks: Int) = SudokuGame(
        difficulty = SudokuDifficulty.EASY,
        cases = (0 until 81).map { index ->
            val col = index % 9
            // Cases are laid out row by row with index = row * 9 + col, so index 27 is column 0 of
            // row 3.
            val row = index / 9
            // Only the first blanks cases of row 0 are blank, so blanks = 2 leaves (0,0) and (1,0)
            // open.
            val blank = row == 0 && col < blanks
            // A blank case has no numbers and is unlocked; every other case holds its solution
            // digit and is locked, so only blanks can change.
            SudokuCase(
                position = SudokuPosition(col, row),
                numbers = if (blank) emptyList() else listOf(solution(col, row)),
                selected = false,
                locked = !blank,
                error = false,
            )
        },
        checkMode = SudokuCheckMode.NONE,
        description = null,
        victory = false,
    )

    /**
     * newGame always returns the two-blank grid, whatever the difficulty, and stores it.
     * resumeGame hands back whatever was last saved or assigned to stored directly, as some tests
     * do.
     */
    private val repository = object : SudokuRepository {
        var stored: SudokuGame? = null
        override fun newGame(difficulty: SudokuDifficulty) = grid(blanks = 2).also { stored = it }
        override fun resumeGame() = stored
        override fun saveGame(game: SudokuGame) { stored = game }
        override fun removeGame() { stored = null }
    }
    /**
     * These use cases share the repository with those built inside the tests, so a case chosen by
     * select is the one toggle then acts on.
     */
    private val select = SelectSudokuCaseUseCase(repository)
    private val toggle = ToggleNumberSudokuCaseUseCase(repository)
    private val check = HasVictorySudokuUseCase(repository)

    @Test
    fun newGame_filledCorrectly_isWon() {
        // The new game is the two-blank grid; selecting by (column, row) and toggling the solution
        // digits fills (0,0) with 1 and (1,0) with 2.
        CreateSudokuGameUseCase(repository).invoke(SudokuDifficulty.EASY)
        select(0, 0)
        toggle(solution(0, 0))
        select(1, 0)
        toggle(solution(1, 0))

        // check returns the updated game, and the assertion below shows it was also saved, since
        // resumeGame gives the same game.
        val game = check.invoke()!!
        assertTrue(game.victory)
        assertEquals(game, repository.resumeGame())
    }

    @Test
    fun wrongNumber_inAutoMode_marksOnlyTheUnlockedCaseAndIsNotWon() {
        CreateSudokuGameUseCase(repository).invoke(SudokuDifficulty.EASY)
        // The game starts in SudokuCheckMode.NONE; one toggle switches it to the automatic check
        // this test relies on.
        ToggleSudokuCheckModeUseCase(repository).invoke()
        select(0, 0)
        toggle(2) // column 0 already holds a locked 2 in row 3

        val game = check.invoke()!!
        assertFalse(game.victory)
        assertEquals(SudokuDescription.Error(1), game.description)
        // Only case index 0 is flagged; the locked 2 it clashes with, at index 27 where
        // solution(0, 3) = (9 + 1 + 0) % 9 + 1 = 2, stays unmarked.
        assertEquals(listOf(0), game.cases.indices.filter { game.cases[it].error })
    }

    @Test
    fun lockedCase_cannotBeSelectedNorChanged() {
        // Assigning stored directly skips newGame, so only (0,0) is blank and (4,4) is locked.
        repository.stored = grid(blanks = 1)
        // Selecting a locked case returns the game with a Locked description naming that position,
        // instead of selecting it.
        val game = select(4, 4)!!
        assertEquals(SudokuDescription.Locked(SudokuPosition(4, 4)), game.description)
        // Because the locked case was never selected, toggling has no target and reports
        // NoSelectedCase.
        assertEquals(SudokuDescription.NoSelectedCase, toggle(1)!!.description)
    }

    @Test
    fun resolve_fillsTheGridWithTheSolution() {
        // The whole top row is blank, so resolve must supply solution(c, 0) = c + 1, the digits 1
        // to 9 in order.
        repository.stored = grid(blanks = 9)
        val game = ResolveSudokuUseCase(repository).invoke()!!
        assertEquals((0 until 9).map { listOf(solution(it, 0)) }, game.cases.take(9).map { it.numbers })
        // The resolved game is saved, so a later victory check that reads the repository finds it
        // won.
        assertTrue(check.invoke()!!.victory)
    }
}
