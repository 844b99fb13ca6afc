/*
 * Fails each OkHttp request early when the shared NetworkDatastore reports no connection;
 * otherwise it forwards a rebuilt copy of the request down the chain unchanged.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.network.datastore.NetworkDatastore
import com.talviren.radio.francebleu.android.domain.exception.ConnectionException

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class ConnectionInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return if (NetworkDatastore.getInstance().isConnectionAvailable()) {
            val builder = chain.request().newBuilder()
            return chain.proceed(builder.build())
        } else {
            // Thrown before proceed, so the request is never sent.
            throw ConnectionException("No internet connection available")
        }
    }
}
