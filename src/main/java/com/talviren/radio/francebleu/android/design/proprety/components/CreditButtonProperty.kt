/*
 * Pairs a credit button's label text with its onClick callback in one immutable Property value.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

data class CreditButtonProperty(
    val label: TextProperty,
    val onClick: () -> Unit,
) : Property
