/*
 * Holds one TextProperty as its label and marks it as a Property; it adds no behaviour beyond what
 * a data class provides.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

data class CreditVersionProperty(val label: TextProperty) : Property
