/*
 * Maps each place in the app from which a screen was reached to the value reported as site
 * indicator 15. A null result tells the screen mappers to leave key 15 out.
 */
package com.talviren.radio.francebleu.android.domain.analytic.mapper

import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.usecase.X15
import com.talviren.radio.francebleu.android.domain.utils.TagUtils

/**
 * The when has no else branch, so every AppZoneProvenance case is listed here. Adding a new case
 * stops compilation until it is mapped.
 */
fun AppZoneProvenance.mappedToX15(): String? =
    when (val provenance = this) {
        is AppZoneProvenance.Deeplink -> null
        AppZoneProvenance.FavoritesPage -> X15.FavoritesPage.value
        AppZoneProvenance.FavoritesNewEpisodes -> X15.FavoriteNewEpisodesPage.value
        is AppZoneProvenance.FolderPage -> X15.FolderPage.value + TagUtils.slugify(provenance.folderTitle)
        AppZoneProvenance.FolderWebView -> null
        AppZoneProvenance.FolderSectionInHome -> X15.FolderSectionInHome.value
        AppZoneProvenance.ActualitiesSectionInHome -> X15.Home.value
        AppZoneProvenance.HoroscopePage -> X15.HoroscopePage.value
        is AppZoneProvenance.HoroscopeFolderPage -> X15.HoroscopeFolderPage.value + TagUtils.slugify(provenance.folderTitle)
        AppZoneProvenance.LatestDiffusionsSectionInDiffusionPage -> null
        AppZoneProvenance.LocalActualitiesSectionInHome -> X15.LocalActualitiesSectionInHome.value
        AppZoneProvenance.LocalActualitiesPage -> X15.LocalActualitiesPage.value
        is AppZoneProvenance.NextArticle -> X15.NextArticle.value
        is AppZoneProvenance.NextArticleWithSameTheme -> X15.NextArticleWithSameTheme.value
        AppZoneProvenance.PathFinder -> null
        AppZoneProvenance.ProgramsGridPage -> X15.ProgramsGrid.value
        is AppZoneProvenance.RegionalActualitiesPage -> X15.RegionalActualitiesPage.value + TagUtils.slugify(provenance.regionName)
        // These provenances all report no key 15.
        AppZoneProvenance.ReplayPage,
        AppZoneProvenance.ShowPage,
        AppZoneProvenance.ShowsSearchPage,
        AppZoneProvenance.ShowCellInDiffusionPage,
        AppZoneProvenance.ShowSectionInReplayPage,
        AppZoneProvenance.Unused,
        -> null

        AppZoneProvenance.WeatherPage -> X15.WeatherPage.value
        AppZoneProvenance.PodcastPage -> X15.PodcastsListPage.value
        AppZoneProvenance.EventListPage -> null
    }
