/*
 * Wraps a single title TextProperty as a Property and carries no other data.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

data class HeadingExpressionProperty(
    val title: TextProperty,
) : Property
