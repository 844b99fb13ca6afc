/*
 * Describes a settings button with a required title, margin and click callback, and an optional
 * leading icon and label.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * iconStart takes only the ImageProperty.Resource case, and a null iconStart or label leaves that
 * part empty.
 */
data class SettingButtonProperty(
    val iconStart: ImageProperty.Resource?,
    val title: TextProperty,
    val label: TextProperty?,
    val marginHorizontal: MarginHorizontalProperty,
    val onClick: () -> Unit
) : Property
