/*
 * Chronicle entry data: title, subtitle and onClick may each be null, so consumers must cope with
 * missing text or no click action.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

data class ProgramChronicleProperty(
    val title: TextProperty?,
    val subtitle: TextProperty?,
    val cover: ImageProperty,
    val isLast: Boolean,
    val onClick: (() -> Unit)?
) : Property
