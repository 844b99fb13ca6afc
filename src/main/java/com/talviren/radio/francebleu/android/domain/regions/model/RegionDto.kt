/*
 * Stored form of a region: key, display title and selection flag.
 */
package com.talviren.radio.francebleu.android.domain.regions.model

data class RegionDto(
    val key: String,
    val title: String,
    val selected: Boolean,
)
