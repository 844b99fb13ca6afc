/*
 * Holds the display data for one expression's detail view: cover, title, optional date, play
 * button, horizontal margin and an image-tap callback.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * The url and duration may each be null; duration is kept as text rather than as a number.
 */
data class ExpressionDetailsProperty(
    val id: String,
    val cover: ImageProperty,
    val title: TextProperty,
    val url: String?,
    val duration: String?,
    val buttonPlayer: ButtonProperty,
    val date: TextProperty?,
    val marginHorizontal: MarginHorizontalProperty,
    val onImageUrlClick: () -> Unit
) : Property
