package com.talviren.radio.francebleu.android.data.access.proximity.response.path

/**
 * Without SerializedName, Gson matches JSON keys to property names, so renaming a property breaks
 * parsing.
 */
data class PathResponse(
    val id: String?,
    val model: String?,
    val url: String?
)
