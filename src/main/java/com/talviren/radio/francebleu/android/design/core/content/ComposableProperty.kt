/*
 * Turns a Property value into the Compose UI that draws it. ComposableProperty checks the runtime
 * type of the value it gets and calls the one component composable paired with that type, handing
 * over the same object so the component reads its own fields from it. A few branches add layout
 * around that call, or build the UI inline instead of calling a component. Nothing is stored
 * between calls: what gets drawn depends only on the property passed in and on the theme and
 * resources read during composition.
 */
package com.talviren.radio.francebleu.android.design.core.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.button.IciButton
import com.talviren.radio.francebleu.android.design.atoms.separator.Separator
import com.talviren.radio.francebleu.android.design.atoms.separator.SeparatorLine
import com.talviren.radio.francebleu.android.design.atoms.spacer.IciSpacer
import com.talviren.radio.francebleu.android.design.atoms.text.Hint
import com.talviren.radio.francebleu.android.design.atoms.text.SettingTitle
import com.talviren.radio.francebleu.android.design.components.ActionItem
import com.talviren.radio.francebleu.android.design.components.Alert
import com.talviren.radio.francebleu.android.design.components.Antenna
import com.talviren.radio.francebleu.android.design.components.Article
import com.talviren.radio.francebleu.android.design.components.ArticleCard
import com.talviren.radio.francebleu.android.design.components.ArticleDetails
import com.talviren.radio.francebleu.android.design.components.ArticleSimple
import com.talviren.radio.francebleu.android.design.components.BodyMarkdownArticle
import com.talviren.radio.francebleu.android.design.components.BrandBanner
import com.talviren.radio.francebleu.android.design.components.CardCategories
import com.talviren.radio.francebleu.android.design.components.CardPlays
import com.talviren.radio.francebleu.android.design.components.CardReplayLarge
import com.talviren.radio.francebleu.android.design.components.Chapeau
import com.talviren.radio.francebleu.android.design.components.ChipsList
import com.talviren.radio.francebleu.android.design.components.Concept
import com.talviren.radio.francebleu.android.design.components.ConceptDetails
import com.talviren.radio.francebleu.android.design.components.ContestItem
import com.talviren.radio.francebleu.android.design.components.CreditButton
import com.talviren.radio.francebleu.android.design.components.CreditImage
import com.talviren.radio.francebleu.android.design.components.CreditParagraph
import com.talviren.radio.francebleu.android.design.components.CreditVersion
import com.talviren.radio.francebleu.android.design.components.DateItem
import com.talviren.radio.francebleu.android.design.components.DepartmentPrimary
import com.talviren.radio.francebleu.android.design.components.DepartmentSecondary
import com.talviren.radio.francebleu.android.design.components.ErrorFeed
import com.talviren.radio.francebleu.android.design.components.Events
import com.talviren.radio.francebleu.android.design.components.ExpandableBodyMarkdownArticle
import com.talviren.radio.francebleu.android.design.components.ExpressionDetails
import com.talviren.radio.francebleu.android.design.components.Expression
import com.talviren.radio.francebleu.android.design.components.ExpressionLive
import com.talviren.radio.francebleu.android.design.components.FTVReplays
import com.talviren.radio.francebleu.android.design.components.Folders
import com.talviren.radio.francebleu.android.design.components.GameItem
import com.talviren.radio.francebleu.android.design.components.HeaderFolder
import com.talviren.radio.francebleu.android.design.components.HeadingExpression
import com.talviren.radio.francebleu.android.design.components.Heading
import com.talviren.radio.francebleu.android.design.components.HeadingTitle
import com.talviren.radio.francebleu.android.design.components.IncidentAlert
import com.talviren.radio.francebleu.android.design.components.Info
import com.talviren.radio.francebleu.android.design.components.InfoTrafficEdit
import com.talviren.radio.francebleu.android.design.components.InfoTrafficInfo
import com.talviren.radio.francebleu.android.design.components.ItineraryTrafficItem
import com.talviren.radio.francebleu.android.design.components.Loading
import com.talviren.radio.francebleu.android.design.components.MakeOrg
import com.talviren.radio.francebleu.android.design.components.Podcast
import com.talviren.radio.francebleu.android.design.components.ProgramChronicleRow
import com.talviren.radio.francebleu.android.design.components.ProgramConceptRow
import com.talviren.radio.francebleu.android.design.components.ProgramLiveRow
import com.talviren.radio.francebleu.android.design.components.ProgramMoreRow
import com.talviren.radio.francebleu.android.design.components.ProgramSpacerRow
import com.talviren.radio.francebleu.android.design.components.Question
import com.talviren.radio.francebleu.android.design.components.RadioButtonLabel
import com.talviren.radio.francebleu.android.design.components.RadioStation
import com.talviren.radio.francebleu.android.design.components.Region
import com.talviren.radio.francebleu.android.design.components.SearchButton
import com.talviren.radio.francebleu.android.design.components.SearchStation
import com.talviren.radio.francebleu.android.design.components.SettingButton
import com.talviren.radio.francebleu.android.design.components.SettingSearchValue
import com.talviren.radio.francebleu.android.design.components.SettingToggle
import com.talviren.radio.francebleu.android.design.components.SettingValue
import com.talviren.radio.francebleu.android.design.components.ShowReplayItem
import com.talviren.radio.francebleu.android.design.components.SongItem
import com.talviren.radio.francebleu.android.design.components.Sudoku
import com.talviren.radio.francebleu.android.design.components.SudokuControls
import com.talviren.radio.francebleu.android.design.components.SudokuGame
import com.talviren.radio.francebleu.android.design.components.SudokuVictory
import com.talviren.radio.francebleu.android.design.components.Today
import com.talviren.radio.francebleu.android.design.components.WeatherContentDays
import com.talviren.radio.francebleu.android.design.components.WeatherContentHeading
import com.talviren.radio.francebleu.android.design.components.WeatherContentHour
import com.talviren.radio.francebleu.android.design.components.WebRadioDetailHeader
import com.talviren.radio.francebleu.android.design.components.WebView
import com.talviren.radio.francebleu.android.design.proprety.atoms.spacer.SpacerProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.HintTextProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.SettingTitleProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ActionItemProperty
import com.talviren.radio.francebleu.android.design.proprety.components.AlertProperty
import com.talviren.radio.francebleu.android.design.proprety.components.AntennaProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ArticleCardProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ArticleDetailsProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ArticleProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ArticleSimpleProperty
import com.talviren.radio.francebleu.android.design.proprety.components.BodyMarkdownProperty
import com.talviren.radio.francebleu.android.design.proprety.components.BrandBannerProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.components.CardCategoriesProperty
import com.talviren.radio.francebleu.android.design.proprety.components.CardPlaysProperty
import com.talviren.radio.francebleu.android.design.proprety.components.CardReplayLargeProperty
import com.talviren.radio.francebleu.android.design.proprety.components.CardShowsProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ChapeauProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ChipsProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ConceptDetailsProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ConceptProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ContestItemProperty
import com.talviren.radio.francebleu.android.design.proprety.components.CreditButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.components.CreditImageProperty
import com.talviren.radio.francebleu.android.design.proprety.components.CreditParagraphProperty
import com.talviren.radio.francebleu.android.design.proprety.components.CreditVersionProperty
import com.talviren.radio.francebleu.android.design.proprety.components.DateItemProperty
import com.talviren.radio.francebleu.android.design.proprety.components.DepartmentPrimaryProperty
import com.talviren.radio.francebleu.android.design.proprety.components.DepartmentSecondaryProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.components.EventsProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ExpandableBodyMarkdownArticleProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ExpressionDetailsProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ExpressionLiveProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ExpressionProperty
import com.talviren.radio.francebleu.android.design.proprety.components.FTVReplaysProperty
import com.talviren.radio.francebleu.android.design.proprety.components.GameItemProperty
import com.talviren.radio.francebleu.android.design.proprety.components.HeaderFolderProperty
import com.talviren.radio.francebleu.android.design.proprety.components.HeadingExpressionProperty
import com.talviren.radio.francebleu.android.design.proprety.components.HeadingProperty
import com.talviren.radio.francebleu.android.design.proprety.components.HeadingTitleProperty
import com.talviren.radio.francebleu.android.design.proprety.components.IncidentAlertProperty
import com.talviren.radio.francebleu.android.design.proprety.components.InfoProperty
import com.talviren.radio.francebleu.android.design.proprety.components.InfoTrafficEditProperty
import com.talviren.radio.francebleu.android.design.proprety.components.InfoTrafficInfoProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ItineraryTrafficItemProperty
import com.talviren.radio.francebleu.android.design.proprety.components.LoadingProperty
import com.talviren.radio.francebleu.android.design.proprety.components.MakeOrgProperty
import com.talviren.radio.francebleu.android.design.proprety.components.PodcastProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ProgramChronicleRowProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ProgramConceptRowProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ProgramLiveRowProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ProgramMoreRowProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ProgramSpacerRowProperty
import com.talviren.radio.francebleu.android.design.proprety.components.QuestionProperty
import com.talviren.radio.francebleu.android.design.proprety.components.RadioButtonLabelProperty
import com.talviren.radio.francebleu.android.design.proprety.components.RadioStationProperty
import com.talviren.radio.francebleu.android.design.proprety.components.RegionProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SearchButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SearchStationProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SeparatorLineProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SeparatorProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SettingButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SettingSearchEntryProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SettingToggleProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SettingValueProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ShowReplayItemProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SongItemProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SudokuControlsProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SudokuGameProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SudokuProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SudokuVictoryProperty
import com.talviren.radio.francebleu.android.design.proprety.components.TodayProperty
import com.talviren.radio.francebleu.android.design.proprety.components.WeatherContentDaysProperty
import com.talviren.radio.francebleu.android.design.proprety.components.WeatherContentHeadingProperty
import com.talviren.radio.francebleu.android.design.proprety.components.WeatherContentHourProperty
import com.talviren.radio.francebleu.android.design.proprety.components.WebRadioDetailHeaderProperty
import com.talviren.radio.francebleu.android.design.proprety.components.WebViewProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property
import com.talviren.radio.francebleu.android.design.theme.typographys.getIciTypography

/**
 * Each call emits the UI for one Property. The parameter is typed as the shared Property
 * supertype, and the concrete subtype decides the composable that is chosen, the modifier it gets
 * and any wrapping around it. The property is passed through unchanged, so changing what a
 * component shows means changing that subtype and its component, not this function. A new subtype
 * needs its own branch here, or it draws nothing. The BodyMarkdownProperty case tests the nested
 * Article type, so only values of that exact nested type reach BodyMarkdownArticle.
 */
@Composable
fun ComposableProperty(property: Property) {
    // Kotlin tries the is checks from top to bottom and runs only the first one that matches. If
    // one listed type extends another listed type, the subtype's branch must stay above its
    // parent's branch, or it is never reached. Most branches pass no modifier and leave sizing to
    // each component. The exceptions are ButtonProperty, which gets fillMaxWidth, and
    // WebViewProperty, which gets fillMaxSize. TextProperty has no component of its own. It
    // becomes a Material 3 Text that shows property.text in the theme's mRegular style with the
    // token_text_secondary color. SeparatorLineProperty calls SeparatorLine without the property,
    // so none of its fields are read.
    when (property) {
        is ArticleDetailsProperty -> ArticleDetails(property)
        is ConceptDetailsProperty -> ConceptDetails(property)
        is ExpressionDetailsProperty -> ExpressionDetails(property)
        is ShowReplayItemProperty -> ShowReplayItem(property)
        is ExpandableBodyMarkdownArticleProperty -> ExpandableBodyMarkdownArticle(property)
        is BodyMarkdownProperty.Article -> BodyMarkdownArticle(property)
        is ChapeauProperty -> Chapeau(property)
        is ExpressionLiveProperty -> ExpressionLive(property)
        is InfoProperty -> Info(property)
        is AlertProperty -> Alert(property)
        is TodayProperty -> Today(property)
        is QuestionProperty -> Question(property)
        is HeadingProperty -> Heading(property)
        is HeadingExpressionProperty -> HeadingExpression(property)
        is ButtonProperty -> IciButton(property, Modifier.fillMaxWidth())
        is SearchButtonProperty -> SearchButton(property)
        is EventsProperty -> Events(property)
        is BrandBannerProperty -> BrandBanner(property)
        is WebViewProperty -> WebView(property, Modifier.fillMaxSize())
        is RegionProperty -> Region(property)
        is DepartmentPrimaryProperty -> DepartmentPrimary(property)
        is DepartmentSecondaryProperty -> DepartmentSecondary(property)
        is WebRadioDetailHeaderProperty -> WebRadioDetailHeader(property)
        is SongItemProperty -> SongItem(property)
        is ItineraryTrafficItemProperty -> ItineraryTrafficItem(property)
        is TextProperty -> Text(
            modifier = Modifier,
            text = property.text,
            style = MaterialTheme.getIciTypography().mRegular,
            color = colorResource(id = R.color.token_text_secondary)
        )

        is AntennaProperty -> Antenna(property)
        is PodcastProperty -> Podcast(property)
        is RadioStationProperty -> RadioStation(property)
        is InfoTrafficEditProperty -> InfoTrafficEdit(property)
        is HeadingTitleProperty -> HeadingTitle(property)
        is HeaderFolderProperty -> HeaderFolder(property)
        is InfoTrafficInfoProperty -> InfoTrafficInfo(property)
        is IncidentAlertProperty -> IncidentAlert(property)
        is ArticleSimpleProperty -> ArticleSimple(property)
        is ArticleCardProperty -> ArticleCard(property)
        is ArticleProperty -> Article(property)
        is ExpressionProperty -> Expression(property)
        is CardShowsProperty -> Folders(property)
        is ActionItemProperty -> ActionItem(property)
        is CardCategoriesProperty -> CardCategories(property)
        is CardPlaysProperty -> CardPlays(property)
        is CardReplayLargeProperty -> CardReplayLarge(property)
        is GameItemProperty -> GameItem(property)
        is ContestItemProperty -> ContestItem(property)
        is DateItemProperty -> DateItem(property)
        is SearchStationProperty -> SearchStation(property)
        is FTVReplaysProperty -> FTVReplays(property)
        is ConceptProperty -> Concept(property)
        is ErrorProperty -> ErrorFeed(property)
        is CreditButtonProperty -> CreditButton(property)
        is CreditImageProperty -> Box(modifier = Modifier.fillMaxWidth()) {
            // The Box fills the width the parent offers and places CreditImage at its top-start
            // corner. The image is therefore measured with that full width as its upper bound,
            // while CreditImage still decides how much of it to use. Only the width is filled, so
            // the Box's height follows its child. Without the Box, CreditImage would receive the
            // parent's constraints directly, and this item would ask for no width beyond what
            // CreditImage itself sets.
            CreditImage(property)
        }
        is ChipsProperty -> ChipsList(property)
        is SudokuProperty -> Sudoku(property)
        is SudokuGameProperty -> SudokuGame(property)
        is SudokuControlsProperty -> SudokuControls(property)
        is SudokuVictoryProperty -> SudokuVictory(property)
        is CreditVersionProperty -> CreditVersion(property)
        is CreditParagraphProperty -> CreditParagraph(property)
        is HintTextProperty -> Hint(property)
        is SettingTitleProperty -> SettingTitle(property)
        is SettingSearchEntryProperty -> SettingSearchValue(property)
        is SettingToggleProperty -> SettingToggle(property)
        is RadioButtonLabelProperty -> RadioButtonLabel(property)
        is SettingValueProperty -> SettingValue(property)
        is SettingButtonProperty -> SettingButton(property)
        is WeatherContentDaysProperty -> WeatherContentDays(property)
        is WeatherContentHeadingProperty -> WeatherContentHeading(property)
        is WeatherContentHourProperty -> WeatherContentHour(property)
        is LoadingProperty -> Loading(property)
        is MakeOrgProperty -> MakeOrg(property)
        is SpacerProperty -> IciSpacer(property)
        is SeparatorProperty -> Separator(property)
        is SeparatorLineProperty -> SeparatorLine()
        is ProgramSpacerRowProperty -> ProgramSpacerRow(property)
        is ProgramMoreRowProperty -> ProgramMoreRow(property)
        is ProgramLiveRowProperty -> ProgramLiveRow(property)
        is ProgramConceptRowProperty -> ProgramConceptRow(property)
        is ProgramChronicleRowProperty -> ProgramChronicleRow(property)
        is ShimmerProperty -> {
            // ShimmerProperty goes to ComposableShimmerProperty rather than to a composable from
            // the components package, so the UI for this type is chosen in that function, not
            // here. The braces only group the single call. The branch emits whatever
            // ComposableShimmerProperty emits and adds no layout of its own. As the last branch,
            // it is tested only after every type check above has failed. That order matters only
            // if ShimmerProperty shares a supertype with one of the earlier types.
            ComposableShimmerProperty(property)
        }
    }
}
