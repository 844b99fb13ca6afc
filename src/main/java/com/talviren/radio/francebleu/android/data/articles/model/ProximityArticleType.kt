/*
 * Lists the article categories, each marking whether it is local and carrying at most one models
 * or theme filter string; NATIONAL is the only non-local entry.
 */
package com.talviren.radio.francebleu.android.data.articles.model

enum class ProximityArticleType(
    val isLocal: Boolean,
    val models: String?,
    val theme: String?
) {
    LOCAL(true, null, null),
    NATIONAL(false, null, null),
    WEATHER(true, null, THEME_WEATHER),
    GAMES(true, null, THEME_GAMES),
    EVENTS(true, MODELS_EVENT, null),
    TRAFFIC(true, null, THEME_TRAFFIC)
}

/**
 * Private top-level constants that fill the enum filter arguments above.
 */
private const val MODELS_EVENT = "event"

private const val THEME_WEATHER = "weather"

private const val THEME_GAMES = "games"

private const val THEME_TRAFFIC = "road-traffic"
