/*
 * Groups the texts, an optional weather button, a biome and a click callback into one Property for
 * a single component.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.button.InformationButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * Weather is nullable, so callers can leave it out; contentDescription is a plain String rather
 * than a TextProperty.
 */
data class TodayProperty(
    val department: TextProperty,
    val date: TextProperty,
    val ephemeris: TextProperty,
    val weather: InformationButtonProperty?,
    val cityName: TextProperty,
    val biome: BiomeProperty,
    val onClick: () -> Unit,
    val contentDescription: String,
) : Property
