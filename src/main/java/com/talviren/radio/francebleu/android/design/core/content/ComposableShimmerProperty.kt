/*
 * Turns one ShimmerProperty value into the matching loading-placeholder composable, so callers can
 * describe a placeholder as data and let this dispatcher pick what to draw. Most variants map to a
 * shimmer component that takes no arguments, while Space, ProgramSpacerRow and Separator pass
 * their own field (spacerSizing or separator) on to the element drawn. No state is kept: each call
 * reads only its argument and emits what the first matching branch names.
 */
package com.talviren.radio.francebleu.android.design.core.content

import androidx.compose.runtime.Composable
import com.talviren.radio.francebleu.android.design.atoms.button.ButtonShimmer
import com.talviren.radio.francebleu.android.design.atoms.separator.Separator
import com.talviren.radio.francebleu.android.design.atoms.spacer.IciSpacer
import com.talviren.radio.francebleu.android.design.components.ActionItemShimmer
import com.talviren.radio.francebleu.android.design.components.AntennaShimmer
import com.talviren.radio.francebleu.android.design.components.ArticleCardShimmer
import com.talviren.radio.francebleu.android.design.components.ArticleDetailsShimmer
import com.talviren.radio.francebleu.android.design.components.ArticleShimmer
import com.talviren.radio.francebleu.android.design.components.ArticleSimpleShimmer
import com.talviren.radio.francebleu.android.design.components.CardPlaysShimmer
import com.talviren.radio.francebleu.android.design.components.ChipsListShimmer
import com.talviren.radio.francebleu.android.design.components.ConceptShimmer
import com.talviren.radio.francebleu.android.design.components.EventsShimmer
import com.talviren.radio.francebleu.android.design.components.ExpressionConceptShimmer
import com.talviren.radio.francebleu.android.design.components.ExpressionDetailsShimmer
import com.talviren.radio.francebleu.android.design.components.ExpressionLiveShimmer
import com.talviren.radio.francebleu.android.design.components.ExpressionShimmer
import com.talviren.radio.francebleu.android.design.components.GameItemShimmer
import com.talviren.radio.francebleu.android.design.components.HeaderFolderShimmer
import com.talviren.radio.francebleu.android.design.components.HeaderTodayShimmer
import com.talviren.radio.francebleu.android.design.components.HeadingShimmer
import com.talviren.radio.francebleu.android.design.components.HeadingTitleShimmer
import com.talviren.radio.francebleu.android.design.components.IncidentAlertShimmer
import com.talviren.radio.francebleu.android.design.components.ItineraryTrafficItemShimmer
import com.talviren.radio.francebleu.android.design.components.PodcastShimmer
import com.talviren.radio.francebleu.android.design.components.ProgramConceptRowShimmer
import com.talviren.radio.francebleu.android.design.components.ProgramMoreRowShimmer
import com.talviren.radio.francebleu.android.design.components.ProgramSpacerRowShimmer
import com.talviren.radio.francebleu.android.design.components.SearchStationShimmer
import com.talviren.radio.francebleu.android.design.components.SongItemShimmer
import com.talviren.radio.francebleu.android.design.components.SudokuControlsShimmer
import com.talviren.radio.francebleu.android.design.components.SudokuGameShimmer
import com.talviren.radio.francebleu.android.design.components.SudokuShimmer
import com.talviren.radio.francebleu.android.design.components.TrafficInfoMapsShimmer
import com.talviren.radio.francebleu.android.design.components.WebRadioDetailHeaderShimmer
import com.talviren.radio.francebleu.android.design.components.WeatherContentBaseShimmer
import com.talviren.radio.francebleu.android.design.components.WeatherContentHeadingShimmer
import com.talviren.radio.francebleu.android.design.proprety.components.ShimmerProperty

@Composable
fun ComposableShimmerProperty(property: ShimmerProperty) {
    // Branches are tested top to bottom and the first matching `is` wins, so if a variant ever
    // extended another listed type, the earlier branch would take it. Each branch calls exactly
    // one composable. For example, a ShimmerProperty.Space carrying some spacerSizing becomes
    // IciSpacer with that same sizing, while ShimmerProperty.Article becomes ArticleShimmer with
    // no arguments. The else branch catches any variant not listed and emits nothing without
    // throwing, so a new ShimmerProperty subtype added without a branch leaves a silent gap in the
    // placeholder layout instead of causing a crash.
    when (property) {
        is ShimmerProperty.ArticleDetails -> ArticleDetailsShimmer()
        is ShimmerProperty.Article -> ArticleShimmer()
        is ShimmerProperty.ArticleSimple -> ArticleSimpleShimmer()
        is ShimmerProperty.ArticleCard -> ArticleCardShimmer()
        is ShimmerProperty.Button -> ButtonShimmer()
        is ShimmerProperty.CardPlays -> CardPlaysShimmer()
        is ShimmerProperty.Space -> IciSpacer(property.spacerSizing)
        is ShimmerProperty.Today -> HeaderTodayShimmer()
        is ShimmerProperty.Heading -> HeadingShimmer()
        is ShimmerProperty.Events -> EventsShimmer()
        is ShimmerProperty.ActionItem -> ActionItemShimmer()
        is ShimmerProperty.ExpressionLive -> ExpressionLiveShimmer()
        is ShimmerProperty.Expression -> ExpressionShimmer()
        is ShimmerProperty.HeadingTitle -> HeadingTitleShimmer()
        is ShimmerProperty.Antenna -> AntennaShimmer()
        is ShimmerProperty.IncidentAlert -> IncidentAlertShimmer()
        is ShimmerProperty.ItineraryTrafficItem -> ItineraryTrafficItemShimmer()
        is ShimmerProperty.TrafficInfoMaps -> TrafficInfoMapsShimmer()
        is ShimmerProperty.Concept -> ConceptShimmer()
        is ShimmerProperty.StationSearch -> SearchStationShimmer()
        is ShimmerProperty.FolderHeaderItem -> HeaderFolderShimmer()
        is ShimmerProperty.GameItem -> GameItemShimmer()
        is ShimmerProperty.Podcast -> PodcastShimmer()
        is ShimmerProperty.WebRadioDetailHeaderShimmer -> WebRadioDetailHeaderShimmer()
        is ShimmerProperty.SongItem -> SongItemShimmer()
        is ShimmerProperty.WeatherContentBaseShimmer -> WeatherContentBaseShimmer()
        is ShimmerProperty.WeatherContentHeadingShimmer -> WeatherContentHeadingShimmer()
        is ShimmerProperty.ProgramSpacerRow -> ProgramSpacerRowShimmer(property.spacerSizing)
        is ShimmerProperty.ProgramMoreRow -> ProgramMoreRowShimmer()
        is ShimmerProperty.ProgramConceptRow -> ProgramConceptRowShimmer()
        is ShimmerProperty.ExpressionConcept -> ExpressionConceptShimmer()
        is ShimmerProperty.ExpressionDetails -> ExpressionDetailsShimmer()
        is ShimmerProperty.Separator -> Separator(property.separator)
        is ShimmerProperty.Chips -> ChipsListShimmer()
        is ShimmerProperty.SudokuControls -> SudokuControlsShimmer()
        is ShimmerProperty.SudokuGame -> SudokuGameShimmer()
        is ShimmerProperty.Sudoku -> SudokuShimmer()
        else -> Unit
    }
}
