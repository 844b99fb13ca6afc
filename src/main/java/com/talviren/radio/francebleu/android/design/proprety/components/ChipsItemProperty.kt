/*
 * Describes one chip: its label, whether it is selected, and its onClick callback.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

data class ChipsItemProperty(
    val label: TextProperty,
    val selected: Boolean,
    val onClick: () -> Unit,
)
