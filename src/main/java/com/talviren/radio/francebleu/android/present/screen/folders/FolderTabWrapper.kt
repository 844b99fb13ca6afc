/*
 * Pairs a tab title with the fragment shown under it.
 */
package com.talviren.radio.francebleu.android.present.screen.folders

import androidx.fragment.app.Fragment

data class FolderTabWrapper(
    val title: String,
    val fragment: Fragment
)
