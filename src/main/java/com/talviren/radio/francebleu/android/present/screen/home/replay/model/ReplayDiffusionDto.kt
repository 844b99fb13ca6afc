/*
 * One replay diffusion row with preformatted display texts. isLast and showButtonPlay are mutable,
 * and the play button defaults to shown.
 */
package com.talviren.radio.francebleu.android.present.screen.home.replay.model

data class ReplayDiffusionDto(
    val id: String,
    val imageId: String?,
    val showTitle: String?,
    val title: String?,
    val authors: String?,
    val duration: String?,
    val isHighlight: Boolean,
    val day: String?,
    val date: String?,
    var isLast: Boolean,
    var showButtonPlay: Boolean = true
) : ReplayActualityDto
