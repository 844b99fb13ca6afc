package com.talviren.radio.francebleu.android.data.update.entity

/**
 * Both entries are nullable; a missing one maps to no update message.
 */
data class VersionInfoEntity(
    val forced: VersionInfoItemEntity?,     // Force update version
    val optional: VersionInfoItemEntity?    // Optional update version
)
