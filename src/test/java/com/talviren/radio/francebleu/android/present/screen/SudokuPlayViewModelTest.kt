/*
 * Drives the sudoku play view model end to end. A game is created through the Koin use case, and
 * the solved grid gives the digit of the first case. The test then taps that case, clears it and
 * types the digit back on the keypad. A separate coroutine collects MainNavigator's elements, so
 * the win can be observed as a navigation element. Every step waits on the view model's state for
 * the board that shows the previous tap's effect, because the state changes asynchronously.
 */
package com.talviren.radio.francebleu.android.present.screen

import com.talviren.radio.francebleu.android.design.proprety.components.SudokuProperty
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuDifficulty
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.CreateSudokuGameUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.ResolveSudokuUseCase
import com.talviren.radio.francebleu.android.present.common.navigation.MainNavigator
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import com.talviren.radio.francebleu.android.screen.sudokuplay.AndroidSudokuPlayViewModel
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner

/**
 * The sudoku play screen's view model, with the app's sudoku use cases and repository: a tapped
 * case takes the digit typed on the keypad, and the last right digit wins the game.
 */
@RunWith(RobolectricTestRunner::class)
class SudokuPlayViewModelTest {

    @Before
    fun start() = ScreensKoin.start()


    /**
     * Waits until the scaffold's grid holds a SudokuProperty that passes done, and returns it.
     * Passing { true } takes the first board rendered, while a sharper predicate makes the next
     * step act on the board after the last click.
     */
    private fun board(viewModel: AndroidSudokuPlayViewModel, done: (SudokuProperty) -> Boolean) =
        ScreensKoin.await(viewModel.state) { scaffold ->
            ScreensKoin.gridItems(scaffold)?.filterIsInstance<SudokuProperty>()?.firstOrNull()?.takeIf(done)
        }

    @Test
    fun theLastDigitTypedInAnEmptiedCaseWinsTheGame() {
        getKoin().get<CreateSudokuGameUseCase>().invoke(SudokuDifficulty.EASY)
        // the whole grid solved but its first case, which the player empties and fills again
        val digit = getKoin().get<ResolveSudokuUseCase>()()!!.cases.first().numbers.single()
        // Synchronized because the collector appends from an IO thread while the test thread reads
        // the list in the final until.
        val navigation = Collections.synchronizedList(mutableListOf<NavigationElement>())
        val watch = CoroutineScope(Dispatchers.IO).launch {
            getKoin().get<MainNavigator>().navigationEvents().collect { navigation += it }
        }
        val viewModel = AndroidSudokuPlayViewModel()
        viewModel.start()

        board(viewModel) { true }.game.cases.first().onClick()
        board(viewModel) { it.game.cases.first().selected }.controls.clearButton.onClick()
        val emptied = board(viewModel) { it.game.cases.first().numbers.isEmpty() }
        // The buttons are listed in keypad order, so index digit - 1 picks the matching one: digit
        // 4, for example, picks fourButton.
        listOf(
            emptied.controls.oneButton, emptied.controls.twoButton, emptied.controls.threeButton,
            emptied.controls.fourButton, emptied.controls.fiveButton, emptied.controls.sixButton,
            emptied.controls.sevenButton, emptied.controls.eightButton, emptied.controls.nineButton,
        )[digit - 1].onClick()

        assertEquals(listOf(digit), board(viewModel) { it.game.cases.first().numbers.isNotEmpty() }.game.cases.first().numbers)
        // the win sends the player on to the winner screen
        ScreensKoin.until { navigation.lastOrNull()?.takeIf { it == NavigationElement.SudokuWinner } }
        // Stops the collector, which would otherwise keep running on Dispatchers.IO after the test
        // ends.
        watch.cancel()
    }
}
