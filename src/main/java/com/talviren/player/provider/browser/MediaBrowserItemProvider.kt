package com.talviren.player.provider.browser

import android.support.v4.media.MediaBrowserCompat
import com.talviren.player.provider.search.PlayParams

/**
 * Gives the children of a media browser id.
 */
interface MediaBrowserItemProvider {

    /**
     * With [playableOnly], browsable folders are left out (a playing queue is being built).
     */
    fun getChildrenMediaItems(
        parentMediaBrowserId: String?,
        playableOnly: Boolean,
        params: PlayParams?
    ): List<MediaBrowserCompat.MediaItem>
}
