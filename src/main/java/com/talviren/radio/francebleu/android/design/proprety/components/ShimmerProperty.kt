/*
 * Defines a closed set of shimmer variants as Property values, mostly parameterless singletons,
 * with three variants that carry a spacer or separator setting so one variant can stand for many
 * sizes.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.spacer.SpacerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * Being sealed, every implementation must sit in this module and package, so a `when` over this
 * type can be exhaustive, and adding a member makes each such exhaustive `when` fail to compile
 * until it handles it.
 */
sealed interface ShimmerProperty : Property {
    data object Article : ShimmerProperty

    data object Button : ShimmerProperty

    data object Chips : ShimmerProperty

    data object CardPlays : ShimmerProperty

    data object Concept : ShimmerProperty

    data object Antenna : ShimmerProperty

    data object Events : ShimmerProperty

    data object Expression : ShimmerProperty

    data object Heading : ShimmerProperty

    data object Podcast : ShimmerProperty

    data object Today : ShimmerProperty

    data object ArticleCard : ShimmerProperty

    data object ArticleSimple : ShimmerProperty

    data object ArticleDetails : ShimmerProperty

    data object ExpressionConcept : ShimmerProperty

    data object ExpressionDetails : ShimmerProperty

    data object ExpressionLive : ShimmerProperty

    data object HeadingTitle : ShimmerProperty

    data object GameItem : ShimmerProperty

    data object FolderHeaderItem : ShimmerProperty

    data object IncidentAlert : ShimmerProperty

    data object ActionItem : ShimmerProperty

    data object ItineraryTrafficItem : ShimmerProperty

    data object TrafficInfoMaps : ShimmerProperty

    data object StationSearch : ShimmerProperty

    data object Sudoku : ShimmerProperty

    data object SudokuControls : ShimmerProperty

    data object SudokuGame : ShimmerProperty

    data object WebRadioDetailHeaderShimmer : ShimmerProperty

    data object WeatherContentBaseShimmer : ShimmerProperty

    data object WeatherContentHeadingShimmer : ShimmerProperty

    /**
     * As a data class, two Space values are equal exactly when their spacerSizing values are
     * equal.
     */
    data class Space(
        val spacerSizing: SpacerProperty,
    ) : ShimmerProperty

    data object ProgramMoreRow : ShimmerProperty

    data object ProgramConceptRow : ShimmerProperty
    /**
     * It has the same shape as Space but is a separate type, so a Space and a ProgramSpacerRow
     * with equal sizing are never equal.
     */
    data class ProgramSpacerRow(
        val spacerSizing: SpacerProperty,
    ) : ShimmerProperty

    data class Separator(
        val separator: SeparatorProperty,
    ) : ShimmerProperty

    data object SongItem : ShimmerProperty
}
