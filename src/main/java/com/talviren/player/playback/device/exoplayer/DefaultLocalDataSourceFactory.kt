/*
 * Each create call builds a new DataSource.Factory by wrapping a configured
 * DefaultHttpDataSource.Factory in DefaultDataSource.Factory, which picks the source by URI
 * scheme.
 */
package com.talviren.player.playback.device.exoplayer

import android.content.Context
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

/**
 * Http(s) data sources with the player user agent and timeouts (milliseconds); cross-protocol
 * redirects are followed. Local files and assets go through [DefaultDataSource].
 */
class DefaultLocalDataSourceFactory(
    private val context: Context,
    private val userAgent: String,
    private val connectTimeoutMs: Int,
    private val readTimeoutMs: Int
) : LocalDataSourceFactory {

    override fun create(): DataSource.Factory {
        // The settings are fixed at construction, so every factory this class creates has the same
        // user agent and timeouts.
        val httpFactory = DefaultHttpDataSource.Factory()
            .setUserAgent(userAgent)
            .setConnectTimeoutMs(connectTimeoutMs)
            .setReadTimeoutMs(readTimeoutMs)
            .setAllowCrossProtocolRedirects(true)
        // The http factory serves only http and https URIs; other schemes use DefaultDataSource's
        // own sources.
        return DefaultDataSource.Factory(context, httpFactory)
    }
}
