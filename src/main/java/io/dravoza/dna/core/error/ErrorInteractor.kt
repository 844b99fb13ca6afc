/*
 * Exposes an error method to page JavaScript through the WebView interface; each message goes to
 * ErrorAggregator.jsError for counting, logging and optional forwarding.
 */
package io.dravoza.dna.core.error

import android.webkit.JavascriptInterface

import io.dravoza.dna.core.context.bean.DnaBean
import io.dravoza.dna.core.js.PanamaInteractor

@DnaBean
class ErrorInteractor(private val errorAggregator: ErrorAggregator) : PanamaInteractor {

    @SuppressWarnings("unused")
    @JavascriptInterface
    fun error(message: String) {
        errorAggregator.jsError(message)
    }

    override fun name(): String {
        return "ErrorInteractor"
    }
}
