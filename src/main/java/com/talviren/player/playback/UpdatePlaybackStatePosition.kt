/*
 * Stores each received value in the shared LongRef, so its holder sees the latest position.
 */
package com.talviren.player.playback

import kotlin.jvm.internal.Ref

internal class UpdatePlaybackStatePosition(
    private val positionMillis: Ref.LongRef,
) : (Long) -> Unit {
    override operator fun invoke(value: Long) {
        positionMillis.element = value
    }
}
