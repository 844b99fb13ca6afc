package com.talviren.radio.francebleu.android.data.region.model

/**
 * Local region.
 *
 * @property key the region unique key.
 * @property title the region name.
 * @property selected region is the one selected by the user.
 */
data class LegacyRegionEntity(
    val key: String,
    val title: String,
    val selected: Boolean = false,
)
