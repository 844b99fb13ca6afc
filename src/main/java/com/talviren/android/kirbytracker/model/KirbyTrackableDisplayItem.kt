/*
 * Holds one tracked element display: userUuid and recoUuidList default to null, and the other
 * fields are required.
 */
package com.talviren.android.kirbytracker.model

data class KirbyTrackableDisplayItem(
    val userUuid: String? = null,
    val recoUuidList: List<String>? = null,
    val path: String,
    val elementType: ElementType,
    val elementId: ElementId
)
