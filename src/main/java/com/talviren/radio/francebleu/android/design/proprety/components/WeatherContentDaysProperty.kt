/*
 * Groups day cards under one title; forecast keeps the order it is given in, and the type allows
 * an empty list.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

data class WeatherContentDaysProperty(
    val title: TextProperty,
    val forecast: List<WeatherContentDaysCardProperty>
) : Property
