/*
 * Shows web content through the Accompanist WebView, either as inline HTML or as a remote URL,
 * depending on the WebViewProperty subtype. A custom client handles callbacks when they are set,
 * and a default client is used otherwise. The underlying Android WebView is configured in
 * onCreated, with dark-mode, script and background settings.
 */
package com.talviren.radio.francebleu.android.design.components

import android.graphics.Color
import android.view.View
import android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.rememberWebViewState
import com.google.accompanist.web.rememberWebViewStateWithHTMLData
import com.talviren.radio.francebleu.android.design.common.SimpleWebViewClient
import com.talviren.radio.francebleu.android.design.common.setupDarkMode
import com.talviren.radio.francebleu.android.design.proprety.components.WebViewProperty

@Composable
fun WebView(
    property: WebViewProperty,
    modifier: Modifier = Modifier
) {

    // The width fills the parent while the height wraps the content, so the page decides how tall
    // the view is.
    val layoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.WRAP_CONTENT
    )
    // remember has no key, so the client built on first composition is kept even if the callbacks
    // object changes later.
    val navigator = if (property.callbacks != null) remember { SimpleWebViewClient(property.callbacks!!) } else remember { AccompanistWebViewClient() }
    val state = when(property) {
        is WebViewProperty.Html -> rememberWebViewStateWithHTMLData(data = property.html, baseUrl = property.path)
        is WebViewProperty.Url -> rememberWebViewState(url = property.url)
    }

    val darkTheme = isSystemInDarkTheme()
    // Keyed on darkTheme, so a new configuration lambda is built when the system theme flips.
    val onCreated: WebView.() -> Unit = remember(darkTheme) {
        {
            setupDarkMode(settings, darkTheme)
            this.isVerticalScrollBarEnabled = false
            settings.domStorageEnabled = true
            settings.javaScriptEnabled = true
            // Compatibility mode lets secure pages load some insecure subresources.
            settings.mixedContentMode = MIXED_CONTENT_COMPATIBILITY_MODE
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            // A transparent background lets the Compose surface show behind the page.
            setBackgroundColor(Color.TRANSPARENT)
        }
    }


    // The fully qualified name avoids a clash with this composable and with the imported
    // android.webkit.WebView. captureBackPresses false leaves back handling to the host rather
    // than to the page history.
    com.google.accompanist.web.WebView(
        state = state,
        layoutParams = layoutParams,
        modifier = modifier,
        captureBackPresses = false,
        onCreated = onCreated,
        client = navigator,
    )

}
