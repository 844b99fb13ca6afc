/*
 * A row of episode data. showButtonPlay defaults to true, but the mapper always sets it.
 */
package com.talviren.radio.francebleu.android.domain.show.models

import java.util.Date

data class DiffusionItem(
    val id: String,
    val title: String?,
    val airtime: String?,
    val duration: Long?,
    val airDate: Date?,
    var showButtonPlay: Boolean = true
)
