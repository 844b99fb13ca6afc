/*
 * Holds one tracked click: path, matrixPosition and elementId are required, and the other fields
 * default to null.
 */
package com.talviren.android.kirbytracker.model

data class KirbyTrackableClickItem(
    val userUuid: String? = null,
    val recoElementUuid: String? = null,
    val destinationUrl: String? = null,
    val matrixStationId: Int? = null,
    val path: String,
    val matrixPosition: Int,
    val elementId: ElementId
)
