/*
 * Times segment downloads for bandwidth measurement while the state manager reports an error
 * state. Successful responses to segment URLs get their body wrapped, so the meters learn the
 * transfer size and duration when the body is closed. Every other response passes through
 * unchanged, and so does the original response if the check throws.
 */
package io.dravoza.dna.core.http.bandwidth

import io.dravoza.dna.core.context.config.StreamFormat
import io.dravoza.dna.core.context.state.StateManager
import io.dravoza.dna.core.log.LogScope
import io.dravoza.dna.core.log.Logger
import io.dravoza.dna.core.utils.Clock
import io.dravoza.dna.core.utils.SystemClock
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class BandwidthNetworkInterceptor(
    private val stateManager: StateManager,
    private val bandwidthMeterHandler: BandwidthMeterHandler,
    private val streamFormat: StreamFormat,
    private val clock: Clock = SystemClock
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The clock is read before proceed, so the measured time covers waiting for the response
        // as well as reading the body.
        val startTime = clock.currentTimeMillis()
        val request: Request = chain.request()
        val response: Response = chain.proceed(request)
        try {
            response.body()?.takeIf { response.isSuccessful && stateManager.isInError() && streamFormat.isSegmentUrl(request.url()) }?.let { responseBody ->
                return response.newBuilder().body(
                    ForwardingResponseBody(responseBody, bandwidthMeterHandler, startTime, clock)
                ).build()
            }
        } catch (t: Exception) {
            Logger.warn(t, LogScope.HTTP)
        }
        return response
    }
}
