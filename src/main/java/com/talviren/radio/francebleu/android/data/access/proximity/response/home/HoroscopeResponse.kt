/*
 * Gson model of the horoscope section, pairing a concept and a highlight with the section's
 * article links.
 */
package com.talviren.radio.francebleu.android.data.access.proximity.response.home

import com.google.gson.annotations.SerializedName
import com.talviren.radio.francebleu.android.data.access.proximity.entity.concept.ConceptEntity
import com.talviren.radio.francebleu.android.data.access.proximity.entity.home.highlight.HighlightEntity
import com.talviren.radio.francebleu.android.data.access.proximity.response.article.ArticlesResponse

/**
 * articleLinks reuses ArticlesResponse, the same wrapper the home model uses for its national,
 * local and event articles.
 */
data class HoroscopeResponse(
    @SerializedName("concept") val concept: ConceptEntity?,
    @SerializedName("highlight") val highlight: HighlightEntity?,
    @SerializedName("articleLinks") val articleLinks: ArticlesResponse?,
)
