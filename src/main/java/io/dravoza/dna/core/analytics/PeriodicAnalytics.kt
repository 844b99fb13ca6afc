/*
 * Adds a counter in front of the base send, so only calls whose count is a multiple of periodCount
 * go through. For example, with periodCount 3, calls 3, 6 and 9 go through. periodCount must not
 * be zero, because the modulo would throw.
 */
package io.dravoza.dna.core.analytics

import kotlin.coroutines.CoroutineContext

import okhttp3.Call

internal abstract class PeriodicAnalytics(
        private val periodCount: Int,
        context: CoroutineContext,
        callFactory: Call.Factory,
        retryDelaySequence: Sequence<Long>,
        targetPath: String,
        authHeader: Pair<String, String>
) : Analytics(
        context,
        callFactory,
        retryDelaySequence,
        targetPath,
        authHeader
) {
    private var periods = 0

    override suspend fun send() {
        periods++
        if (periods % periodCount == 0) {
            super.send()
        }
    }
}
