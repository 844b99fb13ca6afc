/*
 * Region model whose checked flag is mutable, unlike RegionDto's selected.
 */
package com.talviren.radio.francebleu.android.domain.regions.models

data class Region(
    val id: String,
    val description: String,
    var checked: Boolean,
)
