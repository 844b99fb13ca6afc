/*
 * Pairs a concept with one page of audios and the nextKey value for the next fetch call.
 */
package com.talviren.radio.francebleu.android.domain.concept.models

import com.talviren.radio.francebleu.android.domain.articles.models.Audio

data class ConceptAudios(
    val concept: Concept,
    val audios: List<Audio>,
    val nextKey: String?,
)
