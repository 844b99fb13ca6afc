/*
 * Models web view content as a closed set of two variants: a page loaded from a URL, or an inline
 * HTML string.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.callbacks.WebViewCallbacks
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * The callbacks value is declared open here and overridden by each variant, so code can read
 * callbacks from the base type.
 */
sealed class WebViewProperty(open val callbacks: WebViewCallbacks?) : Property {
    /**
     * Callbacks default to null, so a Url can be built from the address alone.
     */
    data class Url(
        val url: String,
        override val callbacks: WebViewCallbacks? = null
    ) : WebViewProperty(callbacks)

    /**
     * Unlike Url, callbacks has no default and must be passed explicitly, even when it is null.
     * Path is also nullable.
     */
    data class Html(
        val html: String,
        val path: String?,
        override val callbacks: WebViewCallbacks?
    ) : WebViewProperty(callbacks)
}
