/*
 * Region whose checked flag is mutable and also affects equals and hashCode.
 */
package com.talviren.radio.francebleu.android.present.modelui

data class RegionUi(
    val id: String,
    val name: String,
    var checked: Boolean
)
