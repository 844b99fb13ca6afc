/*
 * Selection state and click handler for a radio button; enabled defaults to true.
 */
package com.talviren.radio.francebleu.android.design.proprety.atoms.button

data class RadioButtonProperty(
        val selected: Boolean,
        val enabled: Boolean = true,
        val onClick: () -> Unit
)
