/*
 * Keeps one composable lambda, built once when the object initializes, that renders
 * ExpandableWebView expanded. It shows a short HTML string through WebViewProperty.Html, with null
 * as the second argument. The WebViewCallbacks implementation is an anonymous object created along
 * with the lambda, so every call shares it.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.talviren.radio.francebleu.android.design.proprety.callbacks.WebViewCallbacks
import com.talviren.radio.francebleu.android.design.proprety.components.ExpandableWebViewProperty
import com.talviren.radio.francebleu.android.design.proprety.components.WebViewProperty

object `ComposableSingletons$ExpandableWebViewKt` {
    internal val lambda_1: Function2<Composer, Int, Any?> = composableLambdaInstance(736391836, false, @Composable {
        ExpandableWebView(
            propertiesData = ExpandableWebViewProperty(
                isExpanded = true,
                webView = WebViewProperty.Html(
                    "Le Lorem Ipsum est simplement du faux texte employé dans la composition",
                    null,
                    callbacks = object : WebViewCallbacks {
                        // Each of the three callbacks ignores its uri, so mail, phone and other
                        // link requests have no effect here.
                        override fun openMailUri(uri: String) {}

                        override fun openPhoneNumberUri(uri: String) {}

                        override fun openUri(uri: String) {}
                    },
                ),
            ),
        )
    })
}
