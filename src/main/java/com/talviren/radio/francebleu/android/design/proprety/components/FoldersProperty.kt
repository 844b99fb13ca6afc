/*
 * Bundles a list of FolderProperty items with one horizontal margin for the whole list, and marks
 * the group, not each item, as a Property.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

data class FoldersProperty(
    val folders: List<FolderProperty>,
    val marginHorizontal: MarginHorizontalProperty,
) : Property
