/*
 * Turns the sudoku play state into a scaffold property tree for the screen. The tree holds a top
 * bar with a title and a back button, a content area, and the main navigation bar with DIRECT
 * selected. With no game it shows a shimmer placeholder. With a game it builds a grid of a spacer,
 * the sudoku board with its controls, and another spacer. Each cell and number button wraps the
 * caller's callbacks with its own position or digit. Mapping also sends navigation actions while
 * it runs: up when loading ended without a game, and up then to the winner screen on victory.
 */
package com.talviren.radio.francebleu.android.present.screen.sudokuplay

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.spacer.SpacerProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SudokuCaseProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SudokuControlsProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SudokuGameProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SudokuProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property
import com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar.IciNavigationBarProperty
import com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar.RouteNavigationBarProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentLazyVerticalGridProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.design.proprety.core.top.IciTopAppBarProperty
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuCase
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuCheckMode
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuGame
import com.talviren.radio.francebleu.android.present.common.mapper.property.ButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciNavigationBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.LazyVerticalGridPropertyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

/**
 * Keeps no per-game state: each call to map or mapShimmer rebuilds the whole property tree from
 * the given arguments, and all strings and column counts come from the injected resources.
 */
class SudokuPlayScreenMapper(
    private val iciScaffoldPropertyMapper: IciScaffoldPropertyMapper,
    private val iciTopAppBarPropertyMapper: IciTopAppBarPropertyMapper,
    private val iciNavigationBarPropertyMapper: IciNavigationBarPropertyMapper,
    private val lazyVerticalGridPropertyMapper: LazyVerticalGridPropertyMapper,
    private val iciTopAppBarButtonPropertyMapper: IciTopAppBarButtonPropertyMapper,
    private val sudokuStrings: StringResources.SudokuStrings,
    private val integerResources: IntegerResources,
    private val buttonPropertyMapper: ButtonPropertyMapper,
    private val sudokuActionDescriptionMapper: SudokuActionDescriptionMapper,
) {

    /**
     * Shared by the shimmer and the loaded grid, so both layouts use the same horizontal margin.
     */
    private val marginHorizontal: MarginHorizontalProperty = MarginHorizontalProperty.Grid

    /**
     * Built for both the shimmer and the loaded state, with the sudoku page title and a back
     * button wired to the given handler.
     */
    private fun iciTopAppBarProperty(eventActionHandler: EventActionHandler): IciTopAppBarProperty =
        iciTopAppBarPropertyMapper.title(
            title = TextProperty(sudokuStrings.sudokuPageTitle),
            button = iciTopAppBarButtonPropertyMapper.back(eventActionHandler),
        )

    /**
     * DIRECT is the route marked as selected in the bottom bar while this screen is shown.
     */
    private fun iciNavigationBarProperty(eventActionHandler: EventActionHandler): IciNavigationBarProperty =
        iciNavigationBarPropertyMapper.main(
            selectedRoute = RouteNavigationBarProperty.DIRECT,
            eventActionHandler = eventActionHandler,
        )

    /**
     * Placeholder layout: a sudoku-shaped shimmer between two two-unit spaces, following the same
     * spacer, board, spacer order as buildPropertiesList and using the same column count and
     * margin.
     */
    fun mapShimmer(eventActionHandler: EventActionHandler): IciScaffoldProperty =
        iciScaffoldPropertyMapper.map(
            topAppBarProperty = iciTopAppBarProperty(eventActionHandler),
            iciContentProperty = IciContentShimmerProperty(
                items = listOf(
                    ShimmerProperty.Space(SpacerProperty.TwoUnits),
                    ShimmerProperty.Sudoku,
                    ShimmerProperty.Space(SpacerProperty.TwoUnits),
                ),
                columnCount = integerResources.articleListColumn,
                marginHorizontal = marginHorizontal,
            ),
            navigationBarProperty = iciNavigationBarProperty(eventActionHandler),
        )

    /**
     * Picks the layout from state.sudokuGame: null gives the shimmer, otherwise the board.
     * Navigation actions are sent through eventActionHandler during the mapping itself, so every
     * call with a matching state sends them again. The callbacks are handed down unchanged to
     * buildPropertiesList.
     */
    fun map(
        eventActionHandler: EventActionHandler,
        state: SudokuPlayState,
        onCaseSelected: (Int, Int) -> Unit,
        onNumberSelected: (Int) -> Unit,
        onCheckModeToggle: () -> Unit,
        onInvertRequested: () -> Unit,
        onClearCase: () -> Unit,
        onResolveClick: () -> Unit,
    ): IciScaffoldProperty = if (state.sudokuGame == null) {
        // No game once loading is over: leave the screen
        if (!state.loading) {
            // While loading is still true, a null game means data is pending, so only the shimmer
            // is returned and no navigation happens.
            eventActionHandler.handle(Action.Navigation(NavigationElement.Up))
        }
        // Returned even after navigating up, because the function must still produce a scaffold.
        mapShimmer(eventActionHandler)
    } else {
        // Solved grid: replace this screen with the winner screen
        if (state.sudokuGame.victory) {
            // Up is sent before SudokuWinner, so the play screen is left first and the winner
            // screen opened after it. The board is still mapped below and returned in the same
            // call.
            eventActionHandler.handle(Action.Navigation(NavigationElement.Up))
            eventActionHandler.handle(Action.Navigation(NavigationElement.SudokuWinner))
        }
        // The screen's accessibility text is the game's description run through
        // sudokuActionDescriptionMapper. The grid is built with enabled set to false and the
        // article list column count.
        iciScaffoldPropertyMapper.map(
            accessibility = sudokuActionDescriptionMapper.mapToDescription(state.sudokuGame.description),
            topAppBarProperty = iciTopAppBarProperty(eventActionHandler),
            iciContentProperty = IciContentLazyVerticalGridProperty(
                lazyVerticalGridPropertyMapper.map(
                    items = buildPropertiesList(
                        state.sudokuGame,
                        state,
                        onCaseSelected,
                        onNumberSelected,
                        onCheckModeToggle,
                        onInvertRequested,
                        onClearCase,
                        onResolveClick,
                    ),
                    enabled = false,
                    columns = integerResources.articleListColumn,
                    marginHorizontal = marginHorizontal,
                ),
            ),
            navigationBarProperty = iciNavigationBarProperty(eventActionHandler),
        )
    }

    /**
     * state is the game and playState the full screen state. Both are needed because the controls
     * read modeResolveEnable and the check mode from the screen state, while the cells come from
     * the game.
     */
    private fun buildPropertiesList(
        state: SudokuGame,
        playState: SudokuPlayState,
        onCaseSelected: (Int, Int) -> Unit,
        onNumberSelected: (Int) -> Unit,
        onCheckModeToggle: () -> Unit,
        onInvertRequested: () -> Unit,
        onClearCase: () -> Unit,
        onResolveClick: () -> Unit,
    ): List<Property> = mutableListOf<Property>().apply {
        // The two-unit spacers above and below the board match the order used by the shimmer
        // layout.
        add(SpacerProperty.TwoUnits)
        // Each case becomes a cell whose onClick captures its own position and calls
        // onCaseSelected with the column first and the row second. The controls get the first case
        // with selected set, or null when no case is selected.
        add(
            SudokuProperty(
                game = SudokuGameProperty(
                    cases = state.cases.map { sc ->
                        SudokuCaseProperty(
                            numbers = sc.numbers.toList(),
                            locked = sc.locked,
                            error = sc.error,
                            selected = sc.selected,
                            description = mapSudokuCaseDescription(sc),
                            onClick = { onCaseSelected(sc.position.col, sc.position.row) },
                        )
                    },
                ),
                controls = mapSudokuControls(
                    sc = state.cases.firstOrNull { sc -> sc.selected },
                    state = playState,
                    onNumberSelected = onNumberSelected,
                    onResolveClick = onResolveClick,
                    onInvertRequested = onInvertRequested,
                    onCheckModeToggle = onCheckModeToggle,
                    onClearCase = onClearCase,
                ),
            ),
        )
        add(SpacerProperty.TwoUnits)
    }

    /**
     * Builds the spoken text for one cell in a fixed order: position, locked, selected, content,
     * then error, with parts joined by the separator string. Example: an unlocked, unselected,
     * error-free cell at col 0, row 2 holding only 5 gives position(1, 3), separator, the
     * one-number text for 5, separator.
     */
    private fun mapSudokuCaseDescription(sc: SudokuCase): String = buildString {
        val separator = sudokuStrings.sudokuDescriptionSeparator
        // Positions are zero-based in the model, so 1 is added to each before they are read out.
        append(sudokuStrings.sudokuDescriptionPosition(sc.position.col + 1, sc.position.row + 1))
        append(separator)
        // The locked and selected parts are optional, and each brings its own trailing separator.
        if (sc.locked) {
            append(sudokuStrings.sudokuDescriptionLocked)
            append(separator)
        }
        if (sc.selected) {
            append(sudokuStrings.sudokuDescriptionSelected)
            append(separator)
        }
        // The content part depends on how many numbers the cell holds: none, exactly one (read
        // through first()), or several listed after a lead-in text.
        when (sc.numbers.size) {
            0 -> append(sudokuStrings.sudokuDescriptionEmpty)
            1 -> append(sudokuStrings.sudokuDescriptionOneNumber(sc.numbers.first()))
            else -> {
                append(sudokuStrings.sudokuDescriptionMultipleNumbers)
                // Candidates are read in ascending order whatever their order in numbers, each
                // followed by the separator. For example, numbers {7, 2} appends 2, separator, 7,
                // separator.
                for (index in 0..9) {
                    if (sc.numbers.contains(index)) {
                        append(index)
                        append(separator)
                    }
                }
            }
        }
        // Appended after every content branch, before the optional error text.
        append(separator)
        if (sc.error) {
            append(sudokuStrings.sudokuDescriptionError)
        }
    }

    /**
     * The check button's isError is true only when the game's check mode is AUTO, and a null game
     * gives false. The invert and clear buttons are always built. The resolve button exists only
     * when modeResolveEnable is set and is null otherwise. All nine number buttons follow one
     * pattern: each is enabled only when a cell is selected, shown as selected when that cell's
     * numbers contain its digit, and sends its digit on click.
     */
    private fun mapSudokuControls(
        state: SudokuPlayState,
        sc: SudokuCase?,
        onNumberSelected: (Int) -> Unit,
        onResolveClick: () -> Unit,
        onInvertRequested: () -> Unit,
        onCheckModeToggle: () -> Unit,
        onClearCase: () -> Unit,
    ) = SudokuControlsProperty(
        checkModeButton = buttonPropertyMapper.mapSudokuCheckButton(
            isError = state.sudokuGame?.checkMode == SudokuCheckMode.AUTO,
            onClick = onCheckModeToggle,
        ),
        invertButton = buttonPropertyMapper.mapSudokuInvertButton(
            onClick = onInvertRequested,
        ),
        resolveButton = if (state.modeResolveEnable) {
            // onResolveClick is attached only in this branch, so with resolve mode off no resolve
            // callback is wired.
            buttonPropertyMapper.mapResolveControlButton(onClick = onResolveClick)
        } else {
            null
        },
        oneButton = buttonPropertyMapper.mapSudokuNumberButton(
            number = sudokuStrings.sudokuControl1,
            selected = sc?.numbers?.contains(1) ?: false,
            isEnabled = sc != null,
            onClick = { onNumberSelected(1) },
        ),
        twoButton = buttonPropertyMapper.mapSudokuNumberButton(
            number = sudokuStrings.sudokuControl2,
            selected = sc?.numbers?.contains(2) ?: false,
            isEnabled = sc != null,
            onClick = { onNumberSelected(2) },
        ),
        threeButton = buttonPropertyMapper.mapSudokuNumberButton(
            number = sudokuStrings.sudokuControl3,
            selected = sc?.numbers?.contains(3) ?: false,
            isEnabled = sc != null,
            onClick = { onNumberSelected(3) },
        ),
        fourButton = buttonPropertyMapper.mapSudokuNumberButton(
            number = sudokuStrings.sudokuControl4,
            selected = sc?.numbers?.contains(4) ?: false,
            isEnabled = sc != null,
            onClick = { onNumberSelected(4) },
        ),
        fiveButton = buttonPropertyMapper.mapSudokuNumberButton(
            number = sudokuStrings.sudokuControl5,
            selected = sc?.numbers?.contains(5) ?: false,
            isEnabled = sc != null,
            onClick = { onNumberSelected(5) },
        ),
        sixButton = buttonPropertyMapper.mapSudokuNumberButton(
            number = sudokuStrings.sudokuControl6,
            selected = sc?.numbers?.contains(6) ?: false,
            isEnabled = sc != null,
            onClick = { onNumberSelected(6) },
        ),
        sevenButton = buttonPropertyMapper.mapSudokuNumberButton(
            number = sudokuStrings.sudokuControl7,
            selected = sc?.numbers?.contains(7) ?: false,
            isEnabled = sc != null,
            onClick = { onNumberSelected(7) },
        ),
        eightButton = buttonPropertyMapper.mapSudokuNumberButton(
            number = sudokuStrings.sudokuControl8,
            selected = sc?.numbers?.contains(8) ?: false,
            isEnabled = sc != null,
            onClick = { onNumberSelected(8) },
        ),
        nineButton = buttonPropertyMapper.mapSudokuNumberButton(
            number = sudokuStrings.sudokuControl9,
            selected = sc?.numbers?.contains(9) ?: false,
            isEnabled = sc != null,
            onClick = { onNumberSelected(9) },
        ),
        clearButton = buttonPropertyMapper.mapSudokuClearButton(
            onClick = onClearCase,
        ),
    )
}
