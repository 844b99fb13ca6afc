/*
 * Bundles a resource logo, a title, a description and a click callback into one Property value.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * Because onClick is a function, the generated equals compares it by reference, so two items built
 * with different lambdas are unequal.
 */
data class GameItemProperty(
    val logo: ImageProperty.Resource,
    val title: TextProperty,
    val description: TextProperty,
    val onClick: () -> Unit,
) : Property
