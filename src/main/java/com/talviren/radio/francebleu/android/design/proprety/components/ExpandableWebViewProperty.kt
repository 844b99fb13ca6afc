/*
 * Pairs a web view property with a flag for whether it expands.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

data class ExpandableWebViewProperty(
    val expandable: Boolean,
    val webView: WebViewProperty
)
