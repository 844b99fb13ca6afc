/*
 * Shadows WebView's static getWebViewClassLoader so that it returns the class loader that loaded
 * this shadow, which is the one running the tests. A class looked up by name through the WebView
 * loader is then found among the test classes.
 */
package com.talviren.radio.francebleu.android

import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

/**
 * The WebView package of a device, as far as androidx.webkit asks it: its class loader holds the
 * support library's glue (org.chromium.support_lib_glue.SupportLibReflectionUtil, in the test
 * classes), which names the features it supports. Robolectric's WebView has no package, so
 * androidx.webkit finds no feature and WebSettingsCompat throws. Registered for every test in
 * src/test/resources/robolectric.properties.
 */
@Implements(WebView::class)
class DeviceWebView : ShadowWebView() {
    companion object {
        @JvmStatic
        @Implementation
        fun getWebViewClassLoader(): ClassLoader = DeviceWebView::class.java.classLoader
    }
}
