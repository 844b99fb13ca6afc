/*
 * Holds the loading flag and the podcast fetch outcome, which stays null until a result exists.
 */
package com.talviren.radio.francebleu.android.present.screen.podcasts

import com.talviren.radio.francebleu.android.domain.podcasts.model.Podcast

data class PodcastsState(
    val isLoading: Boolean,
    val podcasts: Result<List<Podcast>>?,
)
