/*
 * Pairs three pieces of text, a title, a label and a button caption, with a click callback in one
 * Property value.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * Data class equality also compares onClick, by reference, so two instances with the same text but
 * separate lambdas are not equal.
 */
data class QuestionProperty(
    val title: TextProperty,
    val label: TextProperty,
    val button: TextProperty,
    val onClick: () -> Unit
) : Property
