/*
 * Single-method factory abstraction over building data source factories.
 */
package com.talviren.player.playback.device.exoplayer

import com.google.android.exoplayer2.upstream.DataSource

/**
 * Gives a new [DataSource.Factory] on each call, so media and ads each get their own.
 */
interface LocalDataSourceFactory {
    fun create(): DataSource.Factory
}
