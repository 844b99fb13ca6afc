/*
 * Describes what a UI action asks for: navigation to an element, or nothing at all.
 */
package com.talviren.radio.francebleu.android.present.common.navigation

sealed interface Action {
    data class Navigation(val navigationElement: NavigationElement) : Action
    data object None : Action
}
