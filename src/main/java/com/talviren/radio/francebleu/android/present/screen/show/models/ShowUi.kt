/*
 * Carries a show's display fields as a ReplayActualityDto; headerTitle and isFavourite are mutable
 * with defaults, so changing them also changes equals and hashCode.
 */
package com.talviren.radio.francebleu.android.present.screen.show.models

import com.talviren.radio.francebleu.android.present.screen.home.replay.model.ReplayActualityDto

data class ShowUi(
    val id: String,
    val title: String?,
    val description: String?,
    val airtime: String?,
    val authors: String?,
    val showMainImageId: String?,
    val showMainLegend: String?,
    var headerTitle: String? = null,
    var isFavourite: Boolean = false
) : ReplayActualityDto
