/*
 * A DirectItem with an Int icon, an optional subtitle and a playing flag.
 */
package com.talviren.radio.francebleu.android.present.screen.home.live.model

data class FranceBleuDirectItem(
    val icon: Int,
    val title: String,
    val subtitle: String?,
    val playing: Boolean,
) : DirectItem
