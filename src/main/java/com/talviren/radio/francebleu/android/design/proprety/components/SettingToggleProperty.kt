/*
 * Holds the data for a settings row that pairs a title with a switch, as an immutable Property
 * value.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.switch_.SwitchProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * The generated equality includes the onCheckedChange lambda, which is compared by reference.
 */
data class SettingToggleProperty(
    val title: TextProperty,
    val switch: SwitchProperty,
    val accessibilityLabel: String,
    val marginHorizontal: MarginHorizontalProperty,
    val onCheckedChange: ((Boolean) -> Unit)
) : Property
