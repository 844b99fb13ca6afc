/*
 * Wraps one TextProperty as a hint label, making it a Property.
 */
package com.talviren.radio.francebleu.android.design.proprety.atoms.text

import com.talviren.radio.francebleu.android.design.proprety.core.Property

data class HintTextProperty(
    val label: TextProperty
) : Property
