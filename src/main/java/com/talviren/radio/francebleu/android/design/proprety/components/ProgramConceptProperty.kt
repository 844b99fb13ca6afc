/*
 * Carries a program concept's optional title and subtitle, its required cover and the expended
 * flag.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * Generated equality includes the onDetailClick lambda, which compares by reference, so a new
 * lambda instance makes copies unequal.
 */
data class ProgramConceptProperty(
    val title: TextProperty?,
    val subtitle: TextProperty?,
    val cover: ImageProperty,
    val onDetailClick: (() -> Unit)?,
    val expended: Boolean,
) : Property
