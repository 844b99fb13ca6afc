package com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.IconProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

/**
 * Navigation Bar item property.
 */
data class NavigationBarItemProperty(
    val selectedIcon: IconProperty.Resource,
    val unselectedIcon: IconProperty.Resource,
    val label: TextProperty,
    val isSelected: Boolean,
    val onClick: () -> Unit,
)
