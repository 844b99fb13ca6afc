/*
 * Describes one station entry: an icon, a title, a line of cities, an optional player button, a
 * horizontal margin and a click callback.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * The icon must be the nested ImageProperty.Resource type, not any ImageProperty, and playerButton
 * may be null, so code reading it must handle its absence.
 */
data class RadioStationProperty(
    val icon: ImageProperty.Resource,
    val title: TextProperty,
    val cities: TextProperty,
    val playerButton: RoundedButtonProperty?,
    val marginHorizontal: MarginHorizontalProperty,
    val onClick: () -> Unit,
) : Property
