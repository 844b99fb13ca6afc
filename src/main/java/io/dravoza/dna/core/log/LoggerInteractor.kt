/*
 * Exposes debug to JavaScript running in a WebView. Each message is prefixed and logged at debug
 * level under the JS scope.
 */
package io.dravoza.dna.core.log

import android.webkit.JavascriptInterface
import io.dravoza.dna.core.context.bean.DnaBean
import io.dravoza.dna.core.js.PanamaInteractor

@DnaBean
class LoggerInteractor : PanamaInteractor {
    override fun name() = "LoggerInteractor"

    @JavascriptInterface
    fun debug(message: String) {
        Logger.debug({ "[PA][LOG] $message" }, LogScope.JS)
    }
}
