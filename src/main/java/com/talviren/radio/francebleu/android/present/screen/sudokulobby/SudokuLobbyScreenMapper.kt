/*
 * Turns a sudoku lobby state into a screen description built from design-system properties, either
 * as a loading shimmer or as the full lobby. Both public entry points share the same top app bar
 * (title plus back button) and main navigation bar, and differ only in the content slot. The full
 * lobby content is a fixed, ordered list of spacers, a banner and three buttons. Each button's
 * click lambda captures the state's difficulty or current game when mapping runs, then forwards it
 * to a callback supplied by the caller. The difficulty button steps through the four difficulties
 * in a fixed cycle.
 */
package com.talviren.radio.francebleu.android.present.screen.sudokulobby

import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonContentProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonSizeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonTypeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.spacer.SpacerProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.BrandBannerProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property
import com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar.IciNavigationBarProperty
import com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar.RouteNavigationBarProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentLazyVerticalGridProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.design.proprety.core.top.IciTopAppBarProperty
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuDifficulty
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuGame
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciNavigationBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.LazyVerticalGridPropertyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

/**
 * Holds no mutable state: every output is rebuilt from the arguments and the injected mappers and
 * resources, so a new state only shows up in the properties after another map call.
 */
class SudokuLobbyScreenMapper(
    private val iciScaffoldPropertyMapper: IciScaffoldPropertyMapper,
    private val iciTopAppBarPropertyMapper: IciTopAppBarPropertyMapper,
    private val iciNavigationBarPropertyMapper: IciNavigationBarPropertyMapper,
    private val lazyVerticalGridPropertyMapper: LazyVerticalGridPropertyMapper,
    private val iciTopAppBarButtonPropertyMapper: IciTopAppBarButtonPropertyMapper,
    private val sudokuStrings: StringResources.SudokuStrings,
    private val integerResources: IntegerResources,
    private val drawableResources: DrawableResources,
) {

    /**
     * Shared by the shimmer and the real grid, so the placeholder and the loaded content use the
     * same horizontal margin.
     */
    private val marginHorizontal: MarginHorizontalProperty = MarginHorizontalProperty.Grid

    /**
     * Uses the same bars as map, with an empty shimmer item list and the article list column
     * count, so it needs no lobby state.
     */
    fun mapShimmer(eventActionHandler: EventActionHandler): IciScaffoldProperty {
        return iciScaffoldPropertyMapper.map(
            topAppBarProperty = iciTopAppBarProperty(eventActionHandler),
            iciContentProperty = IciContentShimmerProperty(
                items = emptyList(),
                columnCount = integerResources.articleListColumn,
                marginHorizontal = marginHorizontal,
            ),
            navigationBarProperty = iciNavigationBarProperty(eventActionHandler),
        )
    }

    /**
     * Each callback runs only from its matching button's click, never during mapping, and the
     * difficulty it receives is fixed when this method runs.
     */
    fun map(
        eventActionHandler: EventActionHandler,
        sudokuLobbyState: SudokuLobbyState,
        onChangeDifficultyClick: (SudokuDifficulty) -> Unit,
        onStartNewGameClick: (SudokuDifficulty) -> Unit,
        onStartResumeGameClick: (SudokuDifficulty) -> Unit,
    ): IciScaffoldProperty {
        return iciScaffoldPropertyMapper.map(
            topAppBarProperty = iciTopAppBarProperty(eventActionHandler),
            iciContentProperty = IciContentLazyVerticalGridProperty(
                lazyVerticalGridPropertyMapper.map(
                    items = buildPropertiesList(
                        sudokuLobbyState = sudokuLobbyState,
                        onChangeDifficultyClick = onChangeDifficultyClick,
                        onStartNewGameClick = onStartNewGameClick,
                        onStartResumeGameClick = onStartResumeGameClick,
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
     * The back button goes through the same eventActionHandler as the navigation bar.
     */
    private fun iciTopAppBarProperty(eventActionHandler: EventActionHandler): IciTopAppBarProperty {
        return iciTopAppBarPropertyMapper.title(
            title = TextProperty(sudokuStrings.sudokuPageTitle),
            button = iciTopAppBarButtonPropertyMapper.back(eventActionHandler = eventActionHandler),
        )
    }

    /**
     * DIRECT is always the selected route, whatever the lobby state.
     */
    private fun iciNavigationBarProperty(
        eventActionHandler: EventActionHandler,
    ): IciNavigationBarProperty = iciNavigationBarPropertyMapper.main(
        selectedRoute = RouteNavigationBarProperty.DIRECT,
        eventActionHandler = eventActionHandler,
    )

    /**
     * The order of the adds is the on-screen order, and each call returns a new list.
     */
    private fun buildPropertiesList(
        sudokuLobbyState: SudokuLobbyState,
        onChangeDifficultyClick: (SudokuDifficulty) -> Unit,
        onStartNewGameClick: (SudokuDifficulty) -> Unit,
        onStartResumeGameClick: (SudokuDifficulty) -> Unit,
    ): MutableList<Property> {
        return mutableListOf<Property>().apply {
            add(SpacerProperty.TwoUnits)
            add(element = BrandBannerProperty(ImageProperty.Resource(drawableResources.sudokuLogo, null)))
            add(SpacerProperty.FourUnits)
            // The new game and difficulty buttons both read selectedDifficulty, so they stay in
            // step: with HARD, the label is the hard label and new game passes HARD.
            add(mapNewGameButton(sudokuLobbyState.selectedDifficulty, onStartNewGameClick))
            add(SpacerProperty.OneUnit)
            add(mapDifficultyChangeButton(sudokuLobbyState.selectedDifficulty, onChangeDifficultyClick))
            add(SpacerProperty.OneUnit)
            // The resume button is always added, even without a current game; in that case it is
            // disabled rather than left out.
            add(mapResumeGameButton(sudokuLobbyState.currentGame, onStartResumeGameClick))
            add(SpacerProperty.TwoUnits)
        }
    }

    /**
     * The difficulty is captured here, so a click passes the difficulty held when this property
     * was built, not a later one.
     */
    private fun mapNewGameButton(
        difficulty: SudokuDifficulty,
        onStartNewGameClick: (SudokuDifficulty) -> Unit,
    ): ButtonProperty = ButtonProperty(
        content = ButtonContentProperty.SoloText(
            TextProperty(sudokuStrings.sudokuNewGameLabel)
        ),
        onClick = { onStartNewGameClick(difficulty) },
        type = ButtonTypeProperty.Primary,
        size = ButtonSizeProperty.LARGE,
        enabled = true,
    )

    /**
     * The label shows the current difficulty, but the click sends the next one: at EXPERT the
     * label is the expert label and onChangeDifficultyClick receives EASY.
     */
    private fun mapDifficultyChangeButton(
        difficulty: SudokuDifficulty,
        onChangeDifficultyClick: (SudokuDifficulty) -> Unit,
    ): ButtonProperty = ButtonProperty(
        content = ButtonContentProperty.SoloText(
            TextProperty(getButtonLabelText(difficulty))
        ),
        onClick = { onChangeDifficultyClick(getNextDifficulty(difficulty)) },
        type = ButtonTypeProperty.Secondary,
        size = ButtonSizeProperty.LARGE,
        enabled = true,
    )

    /**
     * Both enabled and onClick check currentGame: with no game the click does nothing, and with a
     * game the callback gets that game's difficulty rather than selectedDifficulty.
     */
    private fun mapResumeGameButton(
        currentGame: SudokuGame?,
        onStartResumeGameClick: (SudokuDifficulty) -> Unit,
    ): ButtonProperty = ButtonProperty(
        content = ButtonContentProperty.SoloText(
            TextProperty(sudokuStrings.sudokuResumeGameLabel)
        ),
        onClick = { currentGame?.difficulty?.let { onStartResumeGameClick(it) } },
        type = ButtonTypeProperty.Secondary,
        size = ButtonSizeProperty.LARGE,
        enabled = currentGame != null,
    )

    /**
     * Cycles EASY, NORMAL, HARD, EXPERT, then wraps back to EASY. Because this when is an
     * exhaustive expression over the enum, a new difficulty will not compile until it is placed in
     * the cycle.
     */
    internal fun getNextDifficulty(actual: SudokuDifficulty): SudokuDifficulty = when (actual) {
        SudokuDifficulty.EASY -> SudokuDifficulty.NORMAL
        SudokuDifficulty.NORMAL -> SudokuDifficulty.HARD
        SudokuDifficulty.HARD -> SudokuDifficulty.EXPERT
        SudokuDifficulty.EXPERT -> SudokuDifficulty.EASY
    }

    /**
     * Maps each difficulty to its label string; like getNextDifficulty, this needs a new branch
     * for any added difficulty.
     */
    internal fun getButtonLabelText(actual: SudokuDifficulty): String = when (actual) {
        SudokuDifficulty.EASY -> sudokuStrings.sudokuDifficultyEasyLabel
        SudokuDifficulty.NORMAL -> sudokuStrings.sudokuDifficultyNormalLabel
        SudokuDifficulty.HARD -> sudokuStrings.sudokuDifficultyHardLabel
        SudokuDifficulty.EXPERT -> sudokuStrings.sudokuDifficultyExpertLabel
    }
}
