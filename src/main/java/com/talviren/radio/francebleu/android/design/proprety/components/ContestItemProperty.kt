/*
 * Describes one contest list item as an immutable Property: a logo resource, title and description
 * text, and the onClick callback.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

data class ContestItemProperty(
    val logo: ImageProperty.Resource,
    val title: TextProperty,
    val description: TextProperty,
    val onClick: () -> Unit,
) : Property
