/*
 * Carries a live program's optional title and subtitle, required cover and expended flag, in the
 * same shape as ProgramConceptProperty.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * As with the concept property, equality compares onDetailClick by reference.
 */
data class ProgramLiveProperty(
    val title: TextProperty?,
    val subtitle: TextProperty?,
    val cover: ImageProperty,
    val onDetailClick: (() -> Unit)?,
    val expended: Boolean,
) : Property
