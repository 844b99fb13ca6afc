/*
 * Turns the app zone a user came from into a provenance label, or null for any zone without one.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper

import com.talviren.radio.francebleu.android.domain.analytic.AnalyticUtil
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance

class ProvenancePropertiesMapper {
    fun map(input: AppZoneProvenance): String? {
        // Most zones map to a fixed label. HighlightPage is the exception: its title is slugified
        // and put in place of %s, giving "dossiers_du_moment_" followed by the slug. Every
        // AppZoneProvenance subtype not listed falls to else and returns null, so the caller gets
        // no label rather than an error. Because of that else branch, a new subtype compiles
        // without a branch here and silently maps to null.
        return when (input) {
            is AppZoneProvenance.FavoritesPage -> "favoris"
            is AppZoneProvenance.FavoritesNewEpisodes -> "favoris_nouveaux_episodes"
            is AppZoneProvenance.HighlightPage -> "dossiers_du_moment_%s".format(AnalyticUtil.slugify(input.highlightTitle))
            is AppZoneProvenance.HighlightSectionInHome -> "dossiers_du_moment"
            is AppZoneProvenance.ActualitiesSectionInHome -> "fil_homepage"
            is AppZoneProvenance.HoroscopePage -> "horoscope"
            is AppZoneProvenance.LocalActualitiesSectionInHome -> "carrousel_actus_locales"
            is AppZoneProvenance.NextArticle -> "article_suivant"
            is AppZoneProvenance.NextArticleWithSameTheme -> "theme_suivant"
            is AppZoneProvenance.ProgramsGridPage -> "grille_des_programmes"
            is AppZoneProvenance.WeatherPage -> "meteo"
            is AppZoneProvenance.PodcastPage -> "podcasts_natifs"
            is AppZoneProvenance.NewsListPage -> "mes_actus"
            is AppZoneProvenance.CarouselVideoSection -> "carrousel_en_video"
            is AppZoneProvenance.Fr3VideoSection -> "en_video"
            is AppZoneProvenance.SameProgramSection -> "du_meme_programme"
            is AppZoneProvenance.Tabbar -> "tabbar"
            else -> null
        }
    }
}
