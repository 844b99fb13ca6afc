/*
 * Each constant pairs an analytics page name with an optional chapter: every settings screen
 * shares the "reglages" chapter and all others have null.
 */
package com.talviren.radio.francebleu.android.domain.analytic.model

enum class ViewScreen(
    var chapter: String?,
    val page: String,
) {
    SPLASHSCREEN(null, "splashscreen"),
    HOME(null, "homepage"),
    WELCOME_BOARDING(null, "welcome_onboarding"),
    DEPARTMENT_CHOICE(null, "choix_departement"),
    LOCALE_CHOICE(null, "choix_locale"),
    PATH_FINDER(null, "path_finder"),
    SETTINGS("reglages", "reglages"),
    SETTINGS_LOCAL("reglages", "choix_locale"),
    SETTINGS_ABOUT("reglages", "a_propos"),
    SETTINGS_ALARMS("reglages", "reveil"),
    SETTINGS_STANDBY("reglages", "mise_en_veille"),
    SETTINGS_ACCESSIBILITY("reglages", "accessibilite"),
    SUDOKU_LOBBY(null, "sudoku"),
}
