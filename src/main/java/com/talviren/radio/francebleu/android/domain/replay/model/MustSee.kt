/*
 * Describes a must-see entry: id and title are required, the other fields may be null.
 */
package com.talviren.radio.francebleu.android.domain.replay.model

data class MustSee(
    val id: String,
    val title: String,
    val description: String?,
    val visualUrl: String?,
    val visualLegend: String?
)
