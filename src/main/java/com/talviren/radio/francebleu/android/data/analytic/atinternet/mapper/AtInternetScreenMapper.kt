/*
 * Picks the AT Internet screen-viewed mapper for a given TrackingScreen. The input arrives as one
 * of the TrackingScreen subtypes and goes out as a fresh ScreenViewedMapper instance, or null.
 * Mappers for screens that carry data get the screen itself, already smart-cast to its subtype.
 * Mappers for screens with nothing to report are built with no arguments. The class holds no
 * state, so one instance can serve any number of calls in any order.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper

import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen.AccessibilityScreenViewedMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen.AlarmScreenViewedMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen.AntennaScreenViewedMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen.ArticleScreenViewedMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen.BoardingScreenViewedMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen.ChooseTrafficInfoScreenViewedMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen.ConceptScreenViewedMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen.ConceptsSearchScreenViewedMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen.CreditsScreenViewedMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen.DarkModeScreenViewedMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen.DepartmentChoiceScreenViewedMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen.DetailsTrafficInfoScreenViewedMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen.DirectScreenViewedMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen.EventCalendarScreenViewedMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen.ExpressionDetailsScreenViewedMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen.FavoriteNewEpisodesScreenViewedMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen.FavoritesScreenViewedMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen.ForceUpdateViewedMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen.Fr3ReplayDetailsScreenViewedMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen.Fr3ReplayScreenViewedMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen.GamesViewedMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen.HighlightScreenViewedMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen.HomeScreenViewedMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen.HoroscopeFolderScreenViewedMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen.LocaleChoiceScreenViewedMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen.NewsAllDepartmentViewedMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen.NewsAllRubricsViewedMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen.NewsDepartmentViewedMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen.NewsLimitReachedViewedMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen.NewsRubricViewedMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen.NewsSelectionViewedMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen.OptionalUpdateViewedMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen.PodcastNativeListScreenViewedMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen.ProgramGridScreenViewedMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen.ScreenViewedMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen.SettingsScreenViewedMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen.SplashScreenViewedMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen.StandbyScreenViewedMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen.StationsScreenViewedMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen.TabLiveScreenViewedMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen.TabReplayScreenViewedMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen.VideoScreenViewedMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen.WeatherDetailsViewedMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen.WebRadioDetailScreenViewedMapper
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen

/**
 * Map screen data model to screen mapper
 */
class AtInternetScreenMapper {
    /**
     * Builds a new mapper on every call rather than caching one, so nothing from one screen view
     * can carry over to the next. The result is null only for TrackingScreen.SudokuLobby, so
     * callers must handle a missing mapper for that screen. Every other branch returns a mapper.
     */
    fun mapViewedMapper(screen: TrackingScreen): ScreenViewedMapper? {
        // The when is used as the return value and has no else branch, so the compiler must prove
        // it exhaustive over TrackingScreen. Adding a new TrackingScreen subtype therefore fails
        // to compile here until a branch is added for it. The is-checks are tried from top to
        // bottom and the first match wins. This matters only if one listed subtype extends
        // another. Inside each branch, screen is smart-cast, so for example
        // ArticleScreenViewedMapper receives a TrackingScreen.Article, not the base type.
        return when (screen) {
            is TrackingScreen.Article -> ArticleScreenViewedMapper(screen)
            is TrackingScreen.ExpressionDetails -> ExpressionDetailsScreenViewedMapper(screen)
            is TrackingScreen.EventCalendar -> EventCalendarScreenViewedMapper(screen)
            is TrackingScreen.FavoriteNewEpisodes -> FavoriteNewEpisodesScreenViewedMapper()
            is TrackingScreen.Favorites -> FavoritesScreenViewedMapper(screen)
            is TrackingScreen.OptionalUpdateScreen -> OptionalUpdateViewedMapper()
            is TrackingScreen.ForceUpdateScreen -> ForceUpdateViewedMapper()
            is TrackingScreen.Highlight -> HighlightScreenViewedMapper(screen)
            is TrackingScreen.Games -> GamesViewedMapper()
            is TrackingScreen.HoroscopeHighlight -> HoroscopeFolderScreenViewedMapper(screen)
            is TrackingScreen.Live -> TabLiveScreenViewedMapper()
            is TrackingScreen.NewsAllDepartment -> NewsAllDepartmentViewedMapper()
            is TrackingScreen.NewsAllRubric -> NewsAllRubricsViewedMapper()
            is TrackingScreen.NewsDepartment -> NewsDepartmentViewedMapper(screen)
            is TrackingScreen.NewsRubric -> NewsRubricViewedMapper(screen)
            is TrackingScreen.NewsLimitReached -> NewsLimitReachedViewedMapper()
            is TrackingScreen.NewsSelection -> NewsSelectionViewedMapper()
            is TrackingScreen.PodcastNativeList -> PodcastNativeListScreenViewedMapper()
            is TrackingScreen.ProgramGrid -> ProgramGridScreenViewedMapper(screen)
            is TrackingScreen.Replay -> TabReplayScreenViewedMapper()
            is TrackingScreen.Concept -> ConceptScreenViewedMapper(screen)
            is TrackingScreen.ConceptsSearch -> ConceptsSearchScreenViewedMapper()
            is TrackingScreen.Video -> VideoScreenViewedMapper(screen)
            is TrackingScreen.Weather -> WeatherDetailsViewedMapper()
            is TrackingScreen.AccessibilityScreen -> AccessibilityScreenViewedMapper()
            is TrackingScreen.AlarmScreen -> AlarmScreenViewedMapper()
            is TrackingScreen.BoardingScreen -> BoardingScreenViewedMapper()
            is TrackingScreen.CreditsScreen -> CreditsScreenViewedMapper()
            is TrackingScreen.DarkModeScreen -> DarkModeScreenViewedMapper()
            is TrackingScreen.DepartmentChoiceScreen -> DepartmentChoiceScreenViewedMapper()
            is TrackingScreen.HomeScreen -> HomeScreenViewedMapper()
            is TrackingScreen.LocaleChoiceScreen -> LocaleChoiceScreenViewedMapper()
            is TrackingScreen.SettingsScreen -> SettingsScreenViewedMapper()
            is TrackingScreen.SplashScreen -> SplashScreenViewedMapper()
            is TrackingScreen.StandbyScreen -> StandbyScreenViewedMapper()
            is TrackingScreen.Fr3ReplayScreen -> Fr3ReplayScreenViewedMapper()
            is TrackingScreen.Fr3ReplayDetailsScreen -> Fr3ReplayDetailsScreenViewedMapper(screen)
            is TrackingScreen.DirectScreen -> DirectScreenViewedMapper(screen)
            is TrackingScreen.StationsScreen -> StationsScreenViewedMapper()
            is TrackingScreen.AntennaScreen -> AntennaScreenViewedMapper()
            is TrackingScreen.WebRadioDetail -> WebRadioDetailScreenViewedMapper(screen)
            is TrackingScreen.ChooseTrafficInfo -> ChooseTrafficInfoScreenViewedMapper()
            is TrackingScreen.DetailsTrafficInfo -> DetailsTrafficInfoScreenViewedMapper()
            is TrackingScreen.SudokuLobby -> null // Not supported
        }
    }
}
