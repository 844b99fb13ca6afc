/*
 * Pairs a playable item with its media-session metadata, whose album art can be replaced by
 * rebuilding that metadata.
 */
package com.talviren.player.provider.implementation.model

import android.graphics.Bitmap
import android.support.v4.media.MediaMetadataCompat

data class ProviderItem(
    val playableItem: PlayableItem,
    var mediaMetadata: MediaMetadataCompat
) {
    fun updateAlbumArtBitmap(bitmap: Bitmap?) {
        // MediaMetadataCompat is immutable, so a builder seeded with the current metadata produces
        // a copy with the new art, which replaces this field.
        mediaMetadata = MediaMetadataCompat.Builder(mediaMetadata)
            .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, bitmap)
            .build()
    }
}
