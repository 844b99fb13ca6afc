/*
 * Converts a PlayableItem into a ProviderItem that pairs the item with a MediaMetadataCompat built
 * from it. itemFrom is the public entry and hands off to metadataFrom. metadataFrom picks one of
 * two key layouts: a live layout that takes its text from liveData and adds start, end and delta
 * times, or a plain layout that reads the item's own fields. Art URIs in the live layout and the
 * four notification strings come from fallback chains that return the first non-null, non-empty
 * candidate or an empty string. Nothing is stored between calls, so calls need no order.
 */
package com.talviren.player.provider.implementation.model

import android.support.v4.media.MediaMetadataCompat
import com.talviren.player.utils.fromSecondsToMillis

/**
 * Has no fields, so any instance gives the same result for the same item.
 */
class Mapper {

    companion object {
        /**
         * With liveData, tries liveData.artUri, then liveData.trackArtUri, then the item's own
         * artUri. For example "", "t.png", "a.png" yields "t.png". Without liveData only
         * item.artUri is tried. The result is never null, so the ART_URI entry always gets a
         * string.
         */
        private fun buildLiveArtUri(item: PlayableItem): String {
            if (item.liveData != null) {
                return if (!item.liveData.artUri.isNullOrEmpty()) item.liveData.artUri
                else if (!item.liveData.trackArtUri.isNullOrEmpty()) item.liveData.trackArtUri
                else if (!item.artUri.isNullOrEmpty()) item.artUri else ""
            }
            else return if (!item.artUri.isNullOrEmpty()) item.artUri else ""
        }

        /**
         * Follows the same order as buildLiveArtUri but over the large-art fields. Only the live
         * branch uses it, for the ART_LARGE_URI key.
         */
        private fun buildLiveArtLargeUri(item: PlayableItem): String {
            if (item.liveData != null) {
                return if (!item.liveData.artLargeUri.isNullOrEmpty()) item.liveData.artLargeUri
                else if (!item.liveData.trackArtLargeUri.isNullOrEmpty()) item.liveData.trackArtLargeUri
                else if (!item.artLargeUri.isNullOrEmpty()) item.artLargeUri else ""
            }
            else return if (!item.artLargeUri.isNullOrEmpty()) item.artLargeUri else ""
        }
    }


    /**
     * The item goes into the ProviderItem next to its metadata, so both describe the same
     * PlayableItem.
     */
    fun itemFrom(from: PlayableItem) = ProviderItem(from, metadataFrom(from))

    private fun metadataFrom(item: PlayableItem): MediaMetadataCompat {
        // This check sets the whole key layout. Only live items get the three live time keys. In
        // the plain branch the art keys take item.artUri and item.artLargeUri as they are, with no
        // fallback to an empty string.
        if (item.liveData != null) {
            // In this branch the title, subtitle and description keys copy liveData text with no
            // fallback. The notification title below, by contrast, falls back to trackTitle and
            // then to the item title when liveData.title is empty.
            return MediaMetadataCompat.Builder()
                .putString("com.talviren.player.data.item.METADATA_KEY_ITEM_UUID", item.uuid)
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, item.mediaId)
                .putLong("com.talviren.player.data.item.METADATA_KEY_MEDIA_TYPE",item.source.type.toLong())

                // Art
                .putString(MediaMetadataCompat.METADATA_KEY_ART_URI, buildLiveArtUri(item))
                .putString("com.talviren.player.data.item.METADATA_KEY_ART_LARGE_URI", buildLiveArtLargeUri(item))

                // Text
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, item.liveData.title)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, item.liveData.subtitle)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, item.liveData.description)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, item.liveData.title)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, item.liveData.subtitle)

                // Duration
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, item.source.durationSec.fromSecondsToMillis())

                // Notification
                .putString("com.talviren.player.notification.CONTENT_TITLE", NotificationHelper.buildContentTitle(item))
                .putString("com.talviren.player.notification.CONTENT_TEXT", NotificationHelper.buildContentText(item))
                .putString("com.talviren.player.notification.SUB_TEXT", NotificationHelper.buildSubText(item))
                .putString("com.talviren.player.notification.ART_URI", NotificationHelper.buildArtUri(item))

                // Live
                .putLong("com.talviren.player.data.live.START_TIME_IN_SEC", item.liveData.startTimeInSec)
                .putLong("com.talviren.player.data.live.END_TIME_IN_SEC", item.liveData.endTimeInSec)
                .putLong("com.talviren.player.data.live.DELTA_TIME_IN_SEC", item.liveData.deltaTimeInSec)

                // Build
                .build()
        }
        else
            return MediaMetadataCompat.Builder()
                .putString("com.talviren.player.data.item.METADATA_KEY_ITEM_UUID", item.uuid)
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, item.mediaId)
                .putLong("com.talviren.player.data.item.METADATA_KEY_MEDIA_TYPE",item.source.type.toLong())

                // Art
                .putString(MediaMetadataCompat.METADATA_KEY_ART_URI, item.artUri)
                .putString("com.talviren.player.data.item.METADATA_KEY_ART_LARGE_URI", item.artLargeUri)

                // Text
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, item.title)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, item.subtitle)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, item.description)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, item.title)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, item.subtitle)

                // Duration
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, item.source.durationSec.fromSecondsToMillis())

                // Notification
                .putString("com.talviren.player.notification.CONTENT_TITLE", NotificationHelper.buildContentTitle(item))
                .putString("com.talviren.player.notification.CONTENT_TEXT", NotificationHelper.buildContentText(item))
                .putString("com.talviren.player.notification.SUB_TEXT", NotificationHelper.buildSubText(item))
                .putString("com.talviren.player.notification.ART_URI", NotificationHelper.buildArtUri(item))

                // Build
                .build()
    }

    /**
     * Each builder first uses the item's explicit notification override if it is non-empty.
     * Otherwise it walks live fields and then item fields, so a set override always wins over live
     * data.
     */
    object NotificationHelper {

        fun buildContentTitle(from: PlayableItem): String {
            // The override is returned through toString(). This branch is taken only when it is
            // neither null nor empty.
            return if (!from.notificationContentTitle.isNullOrEmpty()) from.notificationContentTitle.toString()
            else{
                if (from.liveData != null) {
                    // Example: override null, liveData.title "", trackTitle "Song" gives "Song".
                    // With every candidate empty the result is "".
                    if (!from.liveData.title.isNullOrEmpty()) from.liveData.title
                    else if (!from.liveData.trackTitle.isNullOrEmpty()) from.liveData.trackTitle
                    else if (!from.title.isNullOrEmpty()) from.title else ""
                }
                else if (!from.title.isNullOrEmpty()) from.title else ""
            }
        }
        /**
         * The chain for content text is liveData.description, then liveData.trackAlbum, then the
         * item's description.
         */
        fun buildContentText(from: PlayableItem): String {
            return if (!from.notificationContentText.isNullOrEmpty()) from.notificationContentText.toString()
            else{
                if (from.liveData != null) {
                    if (!from.liveData.description.isNullOrEmpty()) from.liveData.description
                    else if (!from.liveData.trackAlbum.isNullOrEmpty()) from.liveData.trackAlbum
                    else if (!from.description.isNullOrEmpty()) from.description else ""
                }
                else if (!from.description.isNullOrEmpty()) from.description else ""
            }
        }
        /**
         * The chain for sub text is liveData.subtitle, then liveData.trackArtist, then the item's
         * subtitle.
         */
        fun buildSubText(from: PlayableItem): String {
            return if (!from.notificationSubText.isNullOrEmpty()) from.notificationSubText.toString()
            else{
                if (from.liveData != null) {
                    if (!from.liveData.subtitle.isNullOrEmpty()) from.liveData.subtitle
                    else if (!from.liveData.trackArtist.isNullOrEmpty()) from.liveData.trackArtist
                    else if (!from.subtitle.isNullOrEmpty()) from.subtitle else ""
                }
                else if (!from.subtitle.isNullOrEmpty()) from.subtitle else ""
            }
        }
        fun buildArtUri(from: PlayableItem): String {
            // Unlike the three text builders, the art override is returned without toString().
            return if (!from.notificationArtUri.isNullOrEmpty()) from.notificationArtUri
            else{
                // Same chain as buildLiveArtUri, so without an override the notification art
                // matches the live ART_URI entry.
                if (from.liveData != null) {
                    if (!from.liveData.artUri.isNullOrEmpty()) from.liveData.artUri
                    else if (!from.liveData.trackArtUri.isNullOrEmpty()) from.liveData.trackArtUri
                    else if (!from.artUri.isNullOrEmpty()) from.artUri else ""
                }
                else if (!from.artUri.isNullOrEmpty()) from.artUri else ""
            }
        }
    }
}
