/*
 * Builds the scaffold property for the sudoku victory screen from a SudokuWinnerState. While the
 * state has no game, map returns a shimmer placeholder. Once a game is present, it returns a lazy
 * vertical grid holding a banner image, a title and label derived from the game's difficulty, and
 * a close button. Both paths share the same top app bar with a back button and the main navigation
 * bar with the DIRECT route selected. Leaving the screen goes through the EventActionHandler,
 * either from the close button or from map itself when loading has finished without a game.
 */
package com.talviren.radio.francebleu.android.present.screen.sudokuwinner

import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonContentProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonSizeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonTypeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.spacer.SpacerProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.BrandBannerProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SudokuVictoryProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property
import com.talviren.radio.francebleu.android.design.proprety.components.ShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar.IciNavigationBarProperty
import com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar.RouteNavigationBarProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentLazyVerticalGridProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.design.proprety.core.top.IciTopAppBarProperty
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuGame
import com.talviren.radio.francebleu.android.present.common.mapper.model.SudokuDifficultyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciNavigationBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.LazyVerticalGridPropertyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

/**
 * Holds no mutable state: apart from the injected mappers and resources, its only field is the
 * fixed horizontal margin.
 */
class SudokuWinnerScreenMapper(
    private val iciScaffoldPropertyMapper: IciScaffoldPropertyMapper,
    private val iciTopAppBarPropertyMapper: IciTopAppBarPropertyMapper,
    private val iciNavigationBarPropertyMapper: IciNavigationBarPropertyMapper,
    private val lazyVerticalGridPropertyMapper: LazyVerticalGridPropertyMapper,
    private val iciTopAppBarButtonPropertyMapper: IciTopAppBarButtonPropertyMapper,
    private val sudokuDifficultyMapper: SudokuDifficultyMapper,
    private val sudokuStrings: StringResources.SudokuStrings,
    private val integerResources: IntegerResources,
    private val drawableResources: DrawableResources
) {

    /**
     * Shared by the shimmer and grid content, so both layouts use the same Grid horizontal margin.
     */
    private val marginHorizontal = MarginHorizontalProperty.Grid

    /**
     * The placeholder receives an empty list, so the shimmer content has no ShimmerProperty items.
     * Its column count is articleListColumn, the same value the real grid uses.
     */
    fun mapShimmer(eventActionHandler: EventActionHandler): IciScaffoldProperty {
        val listProperty = emptyList<ShimmerProperty>()
        return iciScaffoldPropertyMapper.map(
            topAppBarProperty = iciTopAppBarProperty(eventActionHandler),
            iciContentProperty = IciContentShimmerProperty(
                items = listProperty,
                columnCount = integerResources.articleListColumn,
                marginHorizontal = marginHorizontal
            ),
            navigationBarProperty = iciNavigationBarProperty(eventActionHandler)
        )
    }

    fun map(
        eventActionHandler: EventActionHandler,
        sudokuWinnerState: SudokuWinnerState
    ): IciScaffoldProperty {
        val sudokuGame = sudokuWinnerState.sudokuGame
        // The Up navigation is a side effect inside a mapping call. Every map call with loading
        // false and a null game sends another Up action, while a still-loading state sends
        // nothing.
        return if (sudokuGame == null) {
            // No game once loading is over: leave the winner screen
            if (!sudokuWinnerState.loading) eventActionHandler.handle(Action.Navigation(NavigationElement.Up))

            // The shimmer is returned even after Up has been sent, so the caller always receives a
            // scaffold and never null.
            mapShimmer(eventActionHandler)
        } else {
            // The grid is passed enabled = false and uses articleListColumn columns, the same
            // count the shimmer uses.
            iciScaffoldPropertyMapper.map(
                topAppBarProperty = iciTopAppBarProperty(eventActionHandler),
                iciContentProperty = IciContentLazyVerticalGridProperty(
                    lazyVerticalGrid = lazyVerticalGridPropertyMapper.map(
                        items = buildPropertiesList(
                            eventActionHandler = eventActionHandler,
                            sudokuGame = sudokuGame
                        ),
                        enabled = false,
                        columns = integerResources.articleListColumn,
                        marginHorizontal = marginHorizontal
                    )
                ),
                navigationBarProperty = iciNavigationBarProperty(eventActionHandler)
            )
        }
    }

    /**
     * Produces exactly seven items, top to bottom: a two-unit spacer, the banner, a five-unit
     * spacer, the victory texts, a five-unit spacer, the close button and a two-unit spacer.
     * Reordering these calls reorders the screen.
     */
    private fun buildPropertiesList(
        eventActionHandler: EventActionHandler,
        sudokuGame: SudokuGame
    ): List<Property> = buildList {
        add(SpacerProperty.TwoUnits)
        add(
            BrandBannerProperty(
                ImageProperty.Resource(drawableResources.sudokuVictory, null)
            )
        )
        add(SpacerProperty.FiveUnits)
        // Both the title and the description depend only on the game's difficulty, mapped through
        // sudokuDifficultyMapper.
        add(
            SudokuVictoryProperty(
                title = TextProperty(sudokuDifficultyMapper.mapToWinnerTitle(sudokuGame.difficulty)),
                description = TextProperty(sudokuDifficultyMapper.mapToWinnerLabel(sudokuGame.difficulty))
            )
        )
        add(SpacerProperty.FiveUnits)
        add(
            mapCloseButton {
                eventActionHandler.handle(Action.Navigation(NavigationElement.Up))
            }
        )
        add(SpacerProperty.TwoUnits)
    }

    /**
     * The title text comes from sudokuPageTitle. The back button is built by
     * iciTopAppBarButtonPropertyMapper from the same handler.
     */
    private fun iciTopAppBarProperty(eventActionHandler: EventActionHandler) =
        iciTopAppBarPropertyMapper.title(
            title = TextProperty(sudokuStrings.sudokuPageTitle),
            button = iciTopAppBarButtonPropertyMapper.back(eventActionHandler)
        )

    /**
     * Uses the main navigation bar with RouteNavigationBarProperty.DIRECT marked as the selected
     * route on both the shimmer and content paths.
     */
    private fun iciNavigationBarProperty(eventActionHandler: EventActionHandler) =
        iciNavigationBarPropertyMapper.main(
            selectedRoute = RouteNavigationBarProperty.DIRECT,
            eventActionHandler = eventActionHandler
        )

    /**
     * A large primary button showing the sudokuClose text, always enabled, that runs the given
     * callback on click.
     */
    private fun mapCloseButton(
        onClicked: () -> Unit
    ) = ButtonProperty(
        content = ButtonContentProperty.SoloText(TextProperty(sudokuStrings.sudokuClose)),
        onClick = onClicked,
        type = ButtonTypeProperty.Primary,
        size = ButtonSizeProperty.LARGE,
        enabled = true
    )
}
