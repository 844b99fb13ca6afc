/*
 * Gathers an icon, several texts, a button and a time picker into one IciContentProperty variant,
 * with separate labels for the hours and minutes parts.
 */
package com.talviren.radio.francebleu.android.design.proprety.core.content

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.core.picker.TimePickerProperty

/**
 * titleVisibility is a flag kept apart from title, so a title value is required even when the flag
 * is false; no property here is nullable.
 */
data class IciContentStandbyProperty(
    val icon: ImageProperty,
    val title: TextProperty,
    val titleVisibility: Boolean,
    val subtitle: TextProperty,
    val hoursTitle: TextProperty,
    val minutesTitle: TextProperty,
    val button: ButtonProperty,
    val timePicker: TimePickerProperty,
) : IciContentProperty
