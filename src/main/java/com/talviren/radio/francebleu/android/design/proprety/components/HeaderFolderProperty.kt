/*
 * Describes a folder header with a remote cover image, a title and an optional expandable
 * description.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * The description has no default, so callers must pass null explicitly when there is none.
 */
data class HeaderFolderProperty(
    val cover: ImageProperty.Remote,
    val title: TextProperty,
    val description: ExpandableDescriptionProperty?,
) : Property
