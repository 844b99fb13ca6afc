/*
 * Describes the timeline part of a program row: an optional label, an optional rounded button, and
 * whether the line is shown.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

data class ProgramTimelineProperty(
    val label: TextProperty?,
    val button: RoundedButtonProperty?,
    val showLine: Boolean,
) : Property
