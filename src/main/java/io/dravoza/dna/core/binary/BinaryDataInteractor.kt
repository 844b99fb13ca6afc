/*
 * Exposes binary-data store operations to JavaScript running in a WebView. Allocate, merge and
 * recycle calls are forwarded to BinaryDataStore, and any exception is handed to ErrorAggregator
 * instead of crossing back over the bridge.
 */
package io.dravoza.dna.core.binary

import android.webkit.JavascriptInterface

import io.dravoza.dna.core.binary.store.BinaryDataStore
import io.dravoza.dna.core.context.bean.DnaBean
import io.dravoza.dna.core.error.ErrorAggregator
import io.dravoza.dna.core.js.PanamaInteractor

@DnaBean
internal class BinaryDataInteractor(
    private val binaryDataStore: BinaryDataStore,
    private val errorAggregator: ErrorAggregator
) : PanamaInteractor {

    override fun name() = "SegmentInteractor"

    /**
     * On failure the error is reported and the string "-1" is returned in place of a result, so
     * the JavaScript caller must check for it.
     */
    @JavascriptInterface
    fun allocate(size: Int): String = try {
        binaryDataStore.allocate(size)
    } catch (e: Exception) {
        errorAggregator.error(e)
        "-1"
    }

    @JavascriptInterface
    @Suppress("unused")
    fun mergeBinaryData(binaryDataIdSrc: String, binaryDataIdDest: String, count: Int) {
        try {
            binaryDataStore.merge(binaryDataIdSrc, binaryDataIdDest, count)
        } catch (e: Exception) {
            errorAggregator.error(e)
        }
    }


    @JavascriptInterface
    @Suppress("unused")
    fun clearBinaryData(binaryDataId: String) {
        try {
            binaryDataStore.recycle(binaryDataId)
        } catch (e: Exception) {
            errorAggregator.error(e)
        }
    }

}
