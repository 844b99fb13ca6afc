/*
 * Describes a clickable settings row. The title and margin are required, and callers may pass null
 * for the start icon, value label and tag.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * The icon is typed as ImageProperty.Resource rather than any ImageProperty.
 */
data class SettingValueProperty(
    val iconStart: ImageProperty.Resource?,
    val title: TextProperty,
    val label: TextProperty?,
    val tag: TagProperty?,
    val marginHorizontal: MarginHorizontalProperty,
    val onClick: () -> Unit
) : Property
