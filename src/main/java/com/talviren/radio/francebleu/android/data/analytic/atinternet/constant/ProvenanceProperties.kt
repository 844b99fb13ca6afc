/*
 * Values for the provenance tracking property, naming the list, carousel or link an item was
 * opened from.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.constant

object ProvenanceProperties {
    const val HOMEPAGE = "fil_homepage"
    const val TAB_BAR = "tabbar"
    const val NEWS = "mes_actus"
    const val VIDEO_LIST = "en_video"
    const val VIDEO_CAROUSEL = "carrousel_en_video"
    const val LOCAL_SECTION_CAROUSEL = "carrousel_actus_locales"
    const val WEATHER = "meteo"
    const val NEXT_ARTICLE = "article_suivant"
    const val NEXT_THEME = "theme_suivant"
    const val SAME_PROGRAM = "du_meme_programme"
    const val HOROSCOPE = "horoscope"
    const val PROGRAM_GRID = "grille_des_programmes"
    const val FAVORITES_PAGES = "favoris"
    const val FAVORITES_NEW_EPISODES = "favoris_nouveaux_episodes"
    const val EVENTS = "sorties"
    const val PODCASTS = "podcasts_natifs"
    const val FOLDER_SECTION = "dossiers_du_moment"
    /**
     * FOLDER_PAGE and REGIONAL_NEWS are templates whose %s must be filled with String.format
     * before use; for example, formatting FOLDER_PAGE with "sport" gives
     * "dossiers_du_moment_sport". Used as-is, the literal %s would remain in the value.
     */
    const val FOLDER_PAGE = "dossiers_du_moment_%s"
    const val REGIONAL_NEWS = "actus_regionales_%s"
}
