/*
 * Tells a component whether to take focus, drop focus, or leave focus unchanged.
 */
package com.talviren.radio.francebleu.android.design.proprety.core.requester

sealed interface FocusRequesterProperty {
    data object None : FocusRequesterProperty

    data object RequestFocus : FocusRequesterProperty

    data object ClearFocus : FocusRequesterProperty
}
