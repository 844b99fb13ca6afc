/*
 * Region record holding an id, a label and a code.
 */
package com.talviren.radio.francebleu.android.domain.department.model

data class RegionDto(
    val id: Int,
    val label: String,
    val code: String
)
