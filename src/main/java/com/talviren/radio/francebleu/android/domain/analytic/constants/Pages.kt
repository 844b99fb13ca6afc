/*
 * Defines the page names and page-name prefixes reported to AT Internet for each screen of the
 * app. The screen mappers build the names they send from these strings.
 */
package com.talviren.radio.francebleu.android.domain.analytic.constants

/**
 * pages for AT internet
 */

//region app lifecycle
internal const val PAGE_HOME = "homepage"
internal const val PAGE_DEPARTMENT_CHOICE = "choix_departement"
internal const val PAGE_WELCOME_BOARDING = "welcome_onboarding"
internal const val PAGE_SPLASHSCREEN = "splashscreen"
internal const val PAGE_SUDOKU = "sudoku"
//endregion

//region content pages
internal const val PAGE_SHOW = "show"
internal const val PAGE_DIFFUSION = "diffusion"
internal const val PAGE_ARTICLE = "article"
internal const val PAGE_PATH_FINDER = "path_finder"
//endregion

//region page name prefixes
internal const val PAGE_FOLDER = "tag_dossier_"
internal const val PAGE_LOCAL_ACTUALITIES = "actu_locales_"
//endregion

//region settings
internal const val PAGE_SETTINGS = "reglages"
internal const val PAGE_SETTINGS_LEGAL_NOTICE = "mentions_legales"
internal const val PAGE_SETTINGS_IMPROVE = "amelioration_application"
internal const val PAGE_SETTINGS_ABOUT = "a_propos"
internal const val PAGE_SETTINGS_RATE = "appreciation_application"
internal const val PAGE_SETTINGS_FEEDBACK = "remarques"
internal const val PAGE_SETTINGS_STANDBY = "mise_en_veille"
internal const val PAGE_SETTINGS_ALARM = "reveil"
internal const val PAGE_SETTINGS_ACCESSIBILITY_PAGE = "accessibilite"
/**
 * PAGE_SETTINGS_LOCAL and PAGE_LOCALE_CHOICE hold the same value, so screens using either one are
 * reported under a single page name.
 */
internal const val PAGE_SETTINGS_LOCAL = "choix_locale"
internal const val PAGE_LOCALE_CHOICE = "choix_locale"
//endregion
