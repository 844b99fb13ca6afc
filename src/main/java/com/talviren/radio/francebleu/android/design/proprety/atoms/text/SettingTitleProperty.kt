/*
 * Wraps one TextProperty as a setting title label, also a Property.
 */
package com.talviren.radio.francebleu.android.design.proprety.atoms.text

import com.talviren.radio.francebleu.android.design.proprety.core.Property

data class SettingTitleProperty(
    val label: TextProperty
) : Property
