/*
 * Extension point that lets a plugin serve whole branches of the browser tree itself.
 */
package com.talviren.player.provider.implementation.browser

import android.support.v4.media.MediaBrowserCompat
import com.talviren.player.provider.search.PlayParams

/**
 * Gives the children of the media browser ids it handles, in place of the standard tree.
 */
abstract class BrowserItemPlugin {

    /**
     * Plugins are asked in registration order; the first one that returns true serves the id.
     */
    abstract fun handles(parentMediaBrowserId: String): Boolean

    /**
     * Gets the request's params as passed, which may be null.
     */
    abstract fun getChildren(parentMediaBrowserId: String, params: PlayParams?): List<MediaBrowserCompat.MediaItem>
}
