/*
 * Wraps each OkHttp call so that any IOException thrown further down the chain surfaces as the
 * domain ConnectionException with the original as its cause, while responses, error statuses
 * included, pass through untouched.
 */
package com.talviren.radio.francebleu.android.data.network.interceptor

import com.talviren.radio.francebleu.android.domain.exception.ConnectionException
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class ConnectionInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        try {
            return chain.proceed(requestBuilder.build())
        } catch (e: IOException) {
            throw ConnectionException("Connection issue occurred", e)
        }
    }
}
