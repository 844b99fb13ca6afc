/*
 * Pairs a label text with a search button description as one Property value.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

data class SearchStationProperty(
    val label: TextProperty,
    val searchButton: SearchButtonProperty
) : Property
