/*
 * UI state for the games screen, where a null games value means the articles have not loaded yet.
 */
package com.talviren.radio.francebleu.android.present.screen.games

import com.talviren.radio.francebleu.android.domain.articles.models.Articles

data class GamesState(
    val games: Result<Articles>? = null,
    val isLoading: Boolean,
    val isPullToRefresh: Boolean,
    val scrollToTop: Boolean = false,
)
