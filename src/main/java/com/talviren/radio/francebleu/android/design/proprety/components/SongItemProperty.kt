/*
 * Describes one song row with a required cover and title, an optional subtitle, broadcast time and
 * external links, and a horizontal margin. Unlike the other rows here, it carries no callback.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

data class SongItemProperty(
    val cover: ImageProperty,
    val title: TextProperty,
    val subtitle: TextProperty?,
    val broadcastTime: TextProperty?,
    val externalLinksProperty: ExternalLinksProperty?,
    val marginHorizontal: MarginHorizontalProperty
) : Property
