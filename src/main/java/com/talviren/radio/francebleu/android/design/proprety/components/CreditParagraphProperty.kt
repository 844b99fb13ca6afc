package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * Paragraph style credit
 */
data class CreditParagraphProperty(
    val label: TextProperty,
) : Property
