/*
 * Shows a short text message to the user through display.
 */
package com.talviren.radio.francebleu.android.domain.common.provider

interface ToastProvider {
    fun display(text: String)
}
