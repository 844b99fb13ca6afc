/*
 * Holds show details built by toShow, which never sets url, so url stays "EMPTY".
 */
package com.talviren.radio.francebleu.android.domain.show.models

data class Show(
    val id: String,
    val title: String?,
    val description: String?,
    val airtime: String?,
    val authors: List<String>?,
    val showMainImageId: String?,
    val showMainLegend: String?,
    val url: String = "EMPTY"
)
