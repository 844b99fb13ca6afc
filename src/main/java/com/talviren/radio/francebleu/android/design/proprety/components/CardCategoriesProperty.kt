package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * Represents the property of the CardCategories composable.
 *
 * @property categories The list of categories to display inside the composable.
 * @property marginHorizontal The horizontal margin of the composable.
 */
data class CardCategoriesProperty(
    val categories: List<CardCategoryProperty>,
    val marginHorizontal: MarginHorizontalProperty
) : Property
