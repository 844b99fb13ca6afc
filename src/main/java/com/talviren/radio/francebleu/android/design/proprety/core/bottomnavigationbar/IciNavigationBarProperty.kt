package com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar

/**
 * Navigation Bar property.
 */
data class IciNavigationBarProperty(val navigationBarItems: List<NavigationBarItemProperty>)
