/*
 * Turns an optional MediaMetadataCompat into an immutable snapshot of the notification's text
 * fields, art URI and ad flag, reading the custom keys declared in the companion. A null input
 * gives an instance built entirely from defaults. When the ad flag is set, the title is wrapped in
 * a localized format string. Equality compares every field, while the hash uses only the media id
 * or the title.
 */
package com.talviren.player.notification

import android.content.Context
import android.support.v4.media.MediaMetadataCompat

import com.talviren.player.R

class NotificationMetadata private constructor(
    val mediaId: String? = "__",
    val contentTitle: CharSequence = "",
    val contentText: CharSequence = "",
    val subText: CharSequence = "",
    val artUri: String = "",
    val isAd: Boolean = false
) {
    companion object {
        private const val METADATA_KEY_PREFIX = "com.talviren.player.notification."
        const val METADATA_KEY_NOTIFICATION_CONTENT_TITLE =
            METADATA_KEY_PREFIX + "CONTENT_TITLE"
        const val METADATA_KEY_NOTIFICATION_CONTENT_TEXT = METADATA_KEY_PREFIX + "CONTENT_TEXT"
        const val METADATA_KEY_NOTIFICATION_SUB_TEXT = METADATA_KEY_PREFIX + "SUB_TEXT"
        const val METADATA_KEY_NOTIFICATION_ART_URI = METADATA_KEY_PREFIX + "ART_URI"

        /**
         * With null input the result has mediaId "__", empty text fields and isAd false. Any key
         * missing from non-null metadata becomes "" for that field.
         */
        fun fromMediaMetadataCompat(context: Context, mediaMetadataCompat: MediaMetadataCompat?): NotificationMetadata {
            return if (mediaMetadataCompat == null) {
                NotificationMetadata()
            } else {
                val isAd = mediaMetadataCompat.isAdPlaying()
                val title = if (isAd) {
                    // For ads, the stored title is passed as the argument of the
                    // rfplayer_notif_title_with_ad format string.
                    context.getString(
                        R.string.rfplayer_notif_title_with_ad,
                        mediaMetadataCompat.getString(METADATA_KEY_NOTIFICATION_CONTENT_TITLE)
                    )
                } else {
                    mediaMetadataCompat.getString(METADATA_KEY_NOTIFICATION_CONTENT_TITLE) ?: ""
                }
                NotificationMetadata(
                    mediaId = mediaMetadataCompat.description.mediaId,
                    contentTitle = title,
                    contentText = mediaMetadataCompat.getString(METADATA_KEY_NOTIFICATION_CONTENT_TEXT) ?: "",
                    subText = mediaMetadataCompat.getString(METADATA_KEY_NOTIFICATION_SUB_TEXT) ?: "",
                    artUri = mediaMetadataCompat.getString(METADATA_KEY_NOTIFICATION_ART_URI) ?: "",
                    isAd = isAd
                )
            }
        }

        private fun MediaMetadataCompat.isAdPlaying(): Boolean {
            // Only the value exactly 1 counts as an ad. An absent key reads as 0, so it is treated
            // as not an ad.
            return getLong(MediaMetadataCompat.METADATA_KEY_ADVERTISEMENT) == 1L
        }
    }

    override fun equals(other: Any?): Boolean {
        return when {
            other !is NotificationMetadata -> false
            // Identity shortcut: the same instance is equal without comparing fields.
            super.equals(other) -> true
            else -> {
                mediaId == other.mediaId &&
                        contentTitle == other.contentTitle &&
                        contentText == other.contentText &&
                        subText == other.subText &&
                        artUri == other.artUri &&
                        isAd == other.isAd
            }
        }
    }

    override fun hashCode(): Int {
        // Equal instances share mediaId and contentTitle, so their hashes always agree. When
        // mediaId is null, the title alone decides the hash.
        return mediaId?.hashCode() ?: contentTitle.hashCode()
    }
}
