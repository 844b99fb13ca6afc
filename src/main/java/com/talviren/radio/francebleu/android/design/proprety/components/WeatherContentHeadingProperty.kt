/*
 * Bundles one current-weather block with a list of condition entries into a single heading
 * Property.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.core.Property

data class WeatherContentHeadingProperty(
    val current: WeatherContentCurrentProperty,
    val conditions: List<WeatherContentConditionProperty>,
) : Property
