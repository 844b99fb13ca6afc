package com.talviren.radio.francebleu.android.present.screen.base

import androidx.annotation.StringRes
import androidx.annotation.UiThread

/**
 * Base Interface common to all view with a state.
 * Provides basic properties and functions to a view.
 */
interface BaseView {
    /**
     * Whether the view is active or not.
     */
    @get:UiThread
    val isActive: Boolean

    /**
     * Send an accessibility request to announce the message given in input.
     * @param message The message to announce.
     */
    @UiThread
    fun announceForAccessibility(message: String)

    /**
     * Resolves the string resource, then announces it like the message overload.
     */
    @UiThread
    fun announceForAccessibility(@StringRes stringId: Int)
}
