/*
 * Wraps a single TextProperty as a Property, with nothing added beyond data-class equality and
 * copy.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

data class DateItemProperty(val text: TextProperty) : Property
