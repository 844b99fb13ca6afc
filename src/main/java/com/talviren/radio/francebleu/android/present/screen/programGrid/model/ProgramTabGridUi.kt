/*
 * Describes one program grid tab by its title, day offset, next-link key and the ProgramGridDay it
 * covers.
 */
package com.talviren.radio.francebleu.android.present.screen.programGrid.model

import com.talviren.radio.francebleu.android.domain.analytic.model.ProgramGridDay

data class ProgramTabGridUi(
    val title: String,
    val daysOffset: Int,
    val nextLinkKey: String,
    val programGridDay: ProgramGridDay,
)
