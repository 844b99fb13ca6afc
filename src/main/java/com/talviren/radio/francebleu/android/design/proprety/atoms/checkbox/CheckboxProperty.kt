/*
 * Bundles a checkbox's checked state with the callback receiving new values.
 */
package com.talviren.radio.francebleu.android.design.proprety.atoms.checkbox

data class CheckboxProperty(
    val checked: Boolean,
    val onCheckedChange: ((Boolean) -> Unit),
)
