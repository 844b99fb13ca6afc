package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

/**
 * Represents the property of the CardCategory composable.
 *
 * @property image The image to display inside the composable.
 * @property title The title of the category.
 * @property onClick The callback to call when a click occurs on the composable.
 */
data class CardCategoryProperty(
    val image: ImageProperty.Remote,
    val title: TextProperty,
    val onClick: () -> Unit
)
