/*
 * Pairs a tab title with the fragment shown for that tab.
 */
package com.talviren.radio.francebleu.android.present.screen.home.replay.model

import androidx.fragment.app.Fragment

data class FragmentTabWrapper(
    val title: String,
    val fragment: Fragment
)
