/*
 * Builds an ExoPlayer media source for a URI, reading data through the injected
 * DataSource.Factory. Each call creates one MediaItem and hands it to a new HLS or progressive
 * source factory, chosen from the content type inferred from the URI. Any other inferred type
 * throws an exception.
 */
package com.talviren.player.playback.device.exoplayer

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.DefaultHlsExtractorFactory
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util

/**
 * Default local media source factory implementation
 */
class DefaultLocalMediaSourceFactory(
    private val dataSourceFactory: DataSource.Factory
) : LocalMediaSourceFactory {

    /**
     * @param sourceUri URI of the source to prepare
     */
    override fun create(sourceUri: Uri): MediaSource {
        // The MIME type is always set to an HLS playlist, even when the URI takes the progressive
        // branch below.
        val mediaItem: MediaItem = MediaItem.Builder()
            .setUri(sourceUri)
            .setMimeType(MimeTypes.APPLICATION_M3U8)
            .build()

        // The type is inferred from the URI path, so a path ending in .m3u8 gives TYPE_HLS and a
        // plain .mp3 gives TYPE_OTHER.
        return when (val type = Util.inferContentType(sourceUri)) {
            // HLS loads use the shared custom load-error policy; the progressive branch keeps
            // ExoPlayer's default.
            C.TYPE_HLS -> HlsMediaSource.Factory(dataSourceFactory)
                .setExtractorFactory(DefaultHlsExtractorFactory())
                .setLoadErrorHandlingPolicy(CustomLoadErrorHandlingPolicy.INSTANCE)
                .setPlaylistParserFactory(DefaultHlsPlaylistParserFactory())
                .createMediaSource(mediaItem)

            C.TYPE_OTHER -> ProgressiveMediaSource.Factory(
                dataSourceFactory,
                DefaultExtractorsFactory()
            ).createMediaSource(mediaItem)

            else -> throw IllegalStateException("Unsupported type: $type")
        }
    }
}
