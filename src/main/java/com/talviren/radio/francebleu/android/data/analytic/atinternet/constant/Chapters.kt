/*
 * Gathers the string labels used as tracking chapters, with one constant per app section, detail
 * screen or content source. The values mix French labels with English keys, and some are shared
 * with other constant objects, such as NEWS and VIDEO.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.constant

@SuppressWarnings("MaxLineLength")
object Chapters {
    const val NATIVE = "native"
    const val LISTEN = "a_ecouter"
    const val LOCAL_NEWS = "pres_de_chez_moi"
    const val NATIONAL = "ca_se_passe_en_France"
    const val VIDEO = "en_video"
    const val CAROUSEL_LIVE = "carrousel_des_lives"
    const val FOLDER = "en_ce_moment"
    const val MUST_SEE = "les_incontournables"
    const val RECOMMENDATIONS = "nos_recommandations"
    const val CONCEPT = "emission"
    const val EXPRESSIONS = "diffusions"
    /**
     * EXPRESSION is the singular form and EXPRESSIONS the plural; they are separate values and
     * cannot be swapped for each other.
     */
    const val EXPRESSION = "diffusion"
    const val PODCAST = "les_podcasts_et_series"
    const val LAST_EPISODES = "derniers_episodes_favoris"
    const val EVENTS = "agenda_des_sorties"
    const val GAMES = "les_jeux_concours_et_quiz"
    const val RUBRICS = "rubriques"
    const val NEWS = "mes_actus"
    const val DAILY_TRIP = "mon_trajet_quotidien"
    const val SETTINGS = "reglages"

    // Detail
    const val LATEST_NEWS = "dernier_journal"
    const val ARTICLE = "article"
    const val SHARE = "partage"
    const val SUDOKU = "sudoku"
    const val SHOW = "show"
    const val WEATHER = "meteo"

    // France 3
    const val REPLAY_FR3 = "replay_FR3"

    /**
     * The name is in French, unlike its neighbours, but the value follows the same snake_case
     * form.
     */
    const val RECHERCHE_EMISSION = "recherche_emission"
}
