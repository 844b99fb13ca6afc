/*
 * Checks the games page and the sudoku lobby and winner screens through view models taken from the
 * global Koin, reading their state through a RouteProbe set up before each test with
 * RadioStation.PARIS_REGION and department "75". probe.await waits for properties of one type in a
 * state, optionally until a predicate on the list holds, and probe.navigation gives the navigation
 * the callbacks produced. Every view model here needs start before its state fills. The sudoku
 * tests share the current game through CurrentSudokuGameUseCase, so the lobby's resume button and
 * the winner screen depend on the game an earlier step created.
 */
package com.talviren.radio.francebleu.android.present.screen.games

import com.atinternet.tracker.Tracker
import com.talviren.radio.francebleu.android.StandInBackendTests
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ArticleCardProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.components.GameItemProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SudokuVictoryProperty
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingEvent
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuDifficulty
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.CreateSudokuGameUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.CurrentSudokuGameUseCase
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import com.talviren.radio.francebleu.android.present.screen.replay.RouteProbe
import com.talviren.radio.francebleu.android.present.screen.replay.RouteProbe.Companion.find
import com.talviren.radio.francebleu.android.screen.games.AndroidGamesViewModel
import com.talviren.radio.francebleu.android.screen.sudokulobby.AndroidSudokuLobbyViewModel
import com.talviren.radio.francebleu.android.screen.sudokuwinner.AndroidSudokuWinnerViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner

/**
 * The games page and the sudoku lobby and winner screens, each route's view
 * model taken from the app's Koin and driven through the callbacks its screen renders.
 */
@RunWith(RobolectricTestRunner::class)
class GamesSudokuTest : StandInBackendTests() {
    private lateinit var probe: RouteProbe

    @Before
    fun start() {
        probe = RouteProbe()
        probe.listenTo(RadioStation.PARIS_REGION, "75")
    }

    /**
     * Reads the text of the first TextProperty inside a button's content, which lets a test detect
     * that a button's label has changed.
     */
    private fun label(button: ButtonProperty) = find<TextProperty>(button.content).first().text

    @Test
    fun games_listTheDepartmentsGameArticles_andOpenTheSudoku() {
        val viewModel = getKoin().get<AndroidGamesViewModel>()
        viewModel.start()
        // single fails unless the department has exactly one game article.
        val article = probe.await<ArticleCardProperty>(viewModel.state).single()
        assertEquals("Article 17 : games", article.title?.text)
        article.onClick()
        // The cast fails if the article tap produced any other navigation.
        assertEquals("RF_a17", (probe.navigation() as NavigationElement.Article).articleId)

        probe.await<GameItemProperty>(viewModel.state).single().onClick()
        assertEquals(NavigationElement.SudokuLobby, probe.navigation())
    }

    @Test
    fun sudokuLobby_startsANewGameAtTheChosenDifficulty_thenResumesIt() {
        val lobby = getKoin().get<AndroidSudokuLobbyViewModel>()
        lobby.start()
        // Waits for all three buttons; the third one, which resumes a game later on, is expected
        // to be disabled at this point.
        val buttons = probe.await<ButtonProperty>(lobby.state) { it.size == 3 }
        assertFalse(buttons[2].enabled)
        // the difficulty button steps EASY to NORMAL; the new game then takes NORMAL
        buttons[1].onClick()
        // buttons still holds the old properties, so a differing label at index 1 shows that the
        // new state has arrived.
        val normal = probe.await<ButtonProperty>(lobby.state) { label(it[1]) != label(buttons[1]) }
        normal[0].onClick()
        assertTrue(probe.navigation() is NavigationElement.SudokuPlay)
        // invoke returns the stored game or null, and !! fails the test when no game was stored.
        assertEquals(SudokuDifficulty.NORMAL, getKoin().get<CurrentSudokuGameUseCase>()()!!.difficulty)

        val back = getKoin().get<AndroidSudokuLobbyViewModel>()
        back.start()
        // A second lobby view model has to see the stored game, so the wait holds until the third
        // button is enabled.
        probe.await<ButtonProperty>(back.state) { it.size == 3 && it[2].enabled }[2].onClick()
        assertTrue(probe.navigation().trackingEvent is TrackingEvent.Sudoku.ResumeGame)
    }

    @Test
    fun sudokuWinner_removesTheFinishedGame_tracksItsCompletion_andClosesUp() {
        // A HARD game is created first so the winner screen has a game to remove and to track.
        getKoin().get<CreateSudokuGameUseCase>().invoke(SudokuDifficulty.HARD)
        val viewModel = getKoin().get<AndroidSudokuWinnerViewModel>()
        viewModel.start()
        probe.await<SudokuVictoryProperty>(viewModel.state)
        assertNull(getKoin().get<CurrentSudokuGameUseCase>()())
        val hits = getKoin().get<Tracker>().hits
        // The hits are read while holding the list's own lock, and each hit's "p" value is
        // stringified before it is searched.
        assertTrue(synchronized(hits) { hits.any { "complete_sudoku_hard" in "${it["p"]}" } })

        probe.await<ButtonProperty>(viewModel.state).single().onClick()
        // The winner screen's only button navigates Up.
        assertEquals(NavigationElement.Up, probe.navigation())
    }
}
