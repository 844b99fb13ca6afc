package com.talviren.radio.francebleu.android.data.update.entity

/**
 * Only enabled, title and validateButton decide whether a message exists; the rest may stay null.
 */
data class VersionInfoItemEntity(
    val enabled: Boolean?,          // Update has to be displayed
    val version: String?,           // Version associated to the update (or null)
    val title: String?,             // Title in locale
    val message: String?,           // Message in locale
    val validateButton: String?,    // Label of validate button in locale
    val cancelButton: String?       // Label of cancel button in locale
)
