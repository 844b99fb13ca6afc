/*
 * Holds a search button's hint text and the callback to run on a click, as one Property value.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

data class SearchButtonProperty(
    val hint: TextProperty,
    val onClick: () -> Unit
) : Property
