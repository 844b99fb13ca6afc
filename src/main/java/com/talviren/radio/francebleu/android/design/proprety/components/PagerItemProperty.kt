/*
 * One pager tab: its label, whether it is selected, and its click callback.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

data class PagerItemProperty(
    val label: TextProperty,
    val selected: Boolean,
    val onClick: () -> Unit,
)
