/*
 * Events screen state; a null articles result means no load has finished yet.
 */
package com.talviren.radio.francebleu.android.present.screen.events

import com.talviren.radio.francebleu.android.domain.articles.models.Articles

data class EventsState(
    val isLoading: Boolean,
    val articles: Result<Articles>? = null,
)
