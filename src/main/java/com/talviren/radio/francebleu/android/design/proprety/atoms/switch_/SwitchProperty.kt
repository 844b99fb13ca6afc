/*
 * Holds a switch's checked and enabled flags plus a Boolean callback.
 */
package com.talviren.radio.francebleu.android.design.proprety.atoms.switch_

data class SwitchProperty(
    val checked: Boolean,
    val enabled: Boolean,
    val onCheckedChange: (Boolean) -> Unit
)
