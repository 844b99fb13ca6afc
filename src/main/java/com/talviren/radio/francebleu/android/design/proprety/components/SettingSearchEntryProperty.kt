/*
 * Describes a settings search entry whose title and optional label are annotated strings, with a
 * margin and click callback.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.AnnotatedStringTextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * Unlike SettingButtonProperty, this has no icon, and contentDescription is a plain String, not a
 * TextProperty.
 */
data class SettingSearchEntryProperty(
    val title: AnnotatedStringTextProperty,
    val label: AnnotatedStringTextProperty?,
    val contentDescription: String,
    val marginHorizontal: MarginHorizontalProperty,
    val onClick: () -> Unit
) : Property
