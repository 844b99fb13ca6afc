/*
 * One search section: a letter or "0-9", with its concepts in sorted order.
 */
package com.talviren.radio.francebleu.android.domain.concept.models

data class SearchLetterConcept(
    val letter: String,
    val concepts: List<Concept>,
)
