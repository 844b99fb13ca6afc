/*
 * Declares handlers for opening general, mail and phone-number URIs given as strings.
 */
package com.talviren.radio.francebleu.android.design.proprety.callbacks

interface WebViewCallbacks {
    fun openUri(uri: String)
    fun openMailUri(uri: String)
    fun openPhoneNumberUri(uri: String)
}
