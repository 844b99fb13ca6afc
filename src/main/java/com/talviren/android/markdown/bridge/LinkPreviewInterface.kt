/*
 * Bridge contract for page script asking for a link preview of an element.
 */
package com.talviren.android.markdown.bridge

import android.webkit.JavascriptInterface

abstract class LinkPreviewInterface {
    @JavascriptInterface
    abstract fun previewUri(element: String, uri: String)
}
