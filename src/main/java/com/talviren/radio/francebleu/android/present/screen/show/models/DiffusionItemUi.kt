/*
 * Holds one list row, whose kind is given by type; every field has a default, so callers pass only
 * what that row uses, and title, type and showButtonPlay can be changed later.
 */
package com.talviren.radio.francebleu.android.present.screen.show.models

import com.talviren.radio.francebleu.android.present.R

data class DiffusionItemUi(
    val id: String = "",
    var title: String? = "",
    val airtime: String? = "",
    val duration: String = "",
    val airDate: String? = "",
    var type: DiffusionItemUiType = DiffusionItemUiType.DIFFUSION,
    val styleId: Int = R.style.TextAppearance_AppCompat,
    val marginSize: Float = 0f,
    var showButtonPlay: Boolean = true,
)
