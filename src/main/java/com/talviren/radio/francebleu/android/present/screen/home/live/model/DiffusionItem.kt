/*
 * Describes one broadcast entry as an ActualityItem; nearly every field has no default and must be
 * passed in.
 */
package com.talviren.radio.francebleu.android.present.screen.home.live.model

import java.util.Date

data class DiffusionItem(
    val id: String,
    val imageId: String?,
    val title: String?,
    val subtitle: String?,
    val theme: String?,
    val authors: String?,
    val duration: String?,
    val isHighlight: Boolean,
    val isHoroscope: Boolean,
    val date: Date?,
    val airTime: String?,
    var showButtonPlay: Boolean = true,
    val isVideoDiffusion: Boolean
) : ActualityItem
