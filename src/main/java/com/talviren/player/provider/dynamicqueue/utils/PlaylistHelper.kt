/*
 * Extracts a playlist id from a dynamic-queue media id: only ids with the expected prefix are
 * parsed, and their first path segment becomes the Long.
 */
package com.talviren.player.provider.dynamicqueue.utils

import android.net.Uri

object PlaylistHelper {

    /**
     * [parentMediaId] has the form "rfplayer://player.dynamic.queue.rf/<playlistId>"
     */
    fun extractPlaylistIdFromParentMediaBrowserId(parentMediaId: String?): Long? {
        parentMediaId ?: return null
        return if (parentMediaId.startsWith("rfplayer://player.dynamic.queue.rf/")) {
            Uri.parse(parentMediaId)?.pathSegments?.firstOrNull()?.toLong()
        } else {
            null
        }
    }
}
