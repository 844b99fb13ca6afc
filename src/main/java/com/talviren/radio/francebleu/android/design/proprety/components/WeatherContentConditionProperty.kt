/*
 * Holds one labelled weather reading with its icon, and implements Property so it can be passed
 * where that type is expected.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

data class WeatherContentConditionProperty(
    val icon: ImageProperty.Resource,
    val label: TextProperty,
    val value: TextProperty
) : Property
