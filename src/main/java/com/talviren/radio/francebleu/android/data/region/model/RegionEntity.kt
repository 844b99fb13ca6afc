/*
 * Region record as stored in the JSON asset, with its departments.
 */
package com.talviren.radio.francebleu.android.data.region.model

data class RegionEntity(
    val id: Int,
    val key: String,
    val name: String,
    val departments: List<String>
)
