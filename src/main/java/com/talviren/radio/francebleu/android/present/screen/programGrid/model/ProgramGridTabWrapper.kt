/*
 * Pairs a tab title with the Fragment shown under that tab.
 */
package com.talviren.radio.francebleu.android.present.screen.programGrid.model

import androidx.fragment.app.Fragment

data class ProgramGridTabWrapper(
    val title: String,
    val fragment: Fragment
)
