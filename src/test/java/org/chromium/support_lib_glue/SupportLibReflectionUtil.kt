/*
 * Answers androidx.webkit's reflective calls with InvocationHandler proxies. The factory reports
 * only algorithmic darkening as supported and converts a WebSettings into a handler whose setter
 * and getter share a per-settings flag. Any other method returns null.
 */
package org.chromium.support_lib_glue

import android.webkit.WebSettings
import java.lang.reflect.InvocationHandler
import java.util.WeakHashMap

/**
 * The entry point a device's WebView package gives androidx.webkit (found through
 * WebView.getWebViewClassLoader(), see DeviceWebView in the app's test package): the features
 * of a current WebView that the app asks for, and the settings they act on.
 */
object SupportLibReflectionUtil {
    /**
     * A WeakHashMap, so a flag lasts only as long as its WebSettings; settings that were never set
     * read false.
     */
    private val algorithmicDarkening = WeakHashMap<WebSettings, Boolean>()

    @JvmStatic
    fun createWebViewProviderFactory(): InvocationHandler = InvocationHandler { _, method, _ ->
        when (method.name) {
            "getSupportedFeatures" -> arrayOf("ALGORITHMIC_DARKENING")
            "getWebkitToCompatConverter" -> InvocationHandler { _, convert, settings ->
                if (convert.name == "convertSettings") settingsOf(settings[0] as WebSettings) else null
            }
            else -> null
        }
    }

    private fun settingsOf(settings: WebSettings) = InvocationHandler { _, method, args ->
        if (method.name == "setAlgorithmicDarkeningAllowed") algorithmicDarkening[settings] = args[0] as Boolean
        if (method.name == "isAlgorithmicDarkeningAllowed") algorithmicDarkening[settings] ?: false else null
    }
}
