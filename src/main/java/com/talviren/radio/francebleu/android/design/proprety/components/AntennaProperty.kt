/*
 * Describes an antenna entry: a resource image, title text, a second resource image named action,
 * horizontal margin and two handlers.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * Keeps onClick and onPlay as separate handlers, so a renderer can bind the entry and its play
 * action to different callbacks.
 */
data class AntennaProperty(
    val image: ImageProperty.Resource,
    val title: TextProperty,
    val action: ImageProperty.Resource,
    val marginHorizontal: MarginHorizontalProperty,
    val onClick: () -> Unit,
    val onPlay: () -> Unit,
) : Property
