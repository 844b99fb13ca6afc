/*
 * Turns ExoPlayer playback failures into the player's own error values and short diagnostic text,
 * and builds lowercase slugs from free text. getFtvExoPlayerError and getExoExceptionDetails both
 * switch on the exception's cause. The first picks an FtvPlayerError, and the second pulls out the
 * field that best identifies the failure. The two can be called separately on the same exception.
 * All slugify overloads funnel into the single-string version, which does the normalisation.
 */
package fr.telrobex.player.util

import android.media.MediaCodec
import android.util.Log

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.audio.AudioSink
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.mediacodec.MediaCodecDecoderException
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.UnrecognizedInputFormatException
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker
import com.google.android.exoplayer2.text.SubtitleDecoderException
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.Loader
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.video.MediaCodecVideoDecoderException

import fr.telrobex.player.core.error.FtvPlayerError

import java.text.Normalizer
import java.util.Locale

object AnalyticsUtil {

    fun getFtvExoPlayerError(e: ExoPlaybackException): FtvPlayerError {
        // Branches are tested top to bottom and the first matching type wins, so a subclass must
        // stay above its parent. InvalidResponseCodeException is a kind of HttpDataSourceException
        // and sits ahead of it to keep its own value. A null or unlisted cause falls to
        // ExoPlayerUnknownError.
        return when (e.cause) {
            is UnrecognizedInputFormatException -> {
                FtvPlayerError.UnrecognizedInputFormatException
            }
            is DrmSession.DrmSessionException -> {
                FtvPlayerError.DrmLicenseError
            }
            is HttpDataSource.InvalidResponseCodeException -> {
                FtvPlayerError.InvalidResponseCodeException
            }
            is HttpDataSource.HttpDataSourceException -> {
                // Splits the generic HTTP failure by the phase it happened in; any type other than
                // open, read or close maps to the unknown error.
                when ((e.cause as HttpDataSource.HttpDataSourceException).type) {
                    HttpDataSource.HttpDataSourceException.TYPE_OPEN -> FtvPlayerError.HttpDataSourceExceptionOpen
                    HttpDataSource.HttpDataSourceException.TYPE_READ -> FtvPlayerError.HttpDataSourceExceptionRead
                    HttpDataSource.HttpDataSourceException.TYPE_CLOSE -> FtvPlayerError.HttpDataSourceExceptionClose
                    else -> FtvPlayerError.ExoPlayerUnknownError
                }
            }
            is MediaCodecRenderer.DecoderInitializationException -> {
                FtvPlayerError.DecoderInitializationException
            }
            is Loader.UnexpectedLoaderException -> {
                FtvPlayerError.UnexpectedLoaderException
            }
            is MediaCodecUtil.DecoderQueryException -> {
                FtvPlayerError.DecoderQueryException
            }
            is ParserException -> {
                FtvPlayerError.ParserException
            }
            is AudioSink.InitializationException -> {
                FtvPlayerError.AudioSinkInitializationException
            }
            is AudioSink.WriteException -> {
                FtvPlayerError.AudioSinkWriteException
            }
            is SubtitleDecoderException -> {
                FtvPlayerError.SubtitleDecoderException
            }
            is HlsPlaylistTracker.PlaylistStuckException -> {
                FtvPlayerError.PlaylistStuckException
            }
            is HlsPlaylistTracker.PlaylistResetException -> {
                FtvPlayerError.PlaylistResetException
            }
            is BehindLiveWindowException -> {
                FtvPlayerError.BehindLiveWindowException
            }
            is MediaCodecDecoderException -> {
                handleMediaCodecDecoderException(e.cause as MediaCodecDecoderException)
            }
            is MediaCodec.CodecException -> {
                FtvPlayerError.CodecError
            }
            else -> {
                FtvPlayerError.ExoPlayerUnknownError
            }
        }
    }

    private fun handleMediaCodecDecoderException(
            cause: MediaCodecDecoderException
    ): FtvPlayerError {
        // A video decoder subclass or a video MIME type counts as a video error; otherwise an
        // audio MIME type gives an audio error. Without codec info both MIME checks see null and
        // fail, so only the subclass test can still classify it.
        return if (cause is MediaCodecVideoDecoderException || MimeTypes.isVideo(cause.codecInfo?.codecMimeType)
        ) {
            FtvPlayerError.CodecVideoDecoderError
        } else if (MimeTypes.isAudio(cause.codecInfo?.codecMimeType)) {
            FtvPlayerError.CodecAudioDecoderError
        } else {
            FtvPlayerError.ExoPlayerUnknownError
        }
    }

    fun getExoExceptionDetails(e: ExoPlaybackException): String {
        // Each listed cause contributes one identifying field, such as the URI, HTTP response code
        // or playlist URL. Other causes are described by class name, message and full stack trace,
        // and a null cause yields an empty string.
        return when (val throwable = e.cause) {
            is UnrecognizedInputFormatException -> {
                "Uri : ${throwable.uri}"
            }
            is HttpDataSource.InvalidResponseCodeException -> {
                "Response code : ${throwable.responseCode}"
            }
            is MediaCodecRenderer.DecoderInitializationException -> {
                "Mime type : ${throwable.mimeType}"
            }
            is AudioSink.InitializationException -> {
                "Audio track state : ${throwable.audioTrackState}"
            }
            is AudioSink.WriteException -> {
                "Error code : ${throwable.errorCode}"
            }
            is HlsPlaylistTracker.PlaylistStuckException -> {
                "URL : ${throwable.url}"
            }
            is HlsPlaylistTracker.PlaylistResetException -> {
                "URL : ${throwable.url}"
            }
            else -> {
                throwable?.let {
                    "class: ${it.javaClass.simpleName} cause message: ${it.message} cause stacktrace: ${
                        Log.getStackTraceString(
                                it
                        )
                    }"
                } ?: ""
            }
        }
    }

    /**
     * Slugifies each element separately and joins them, so arrayOf("Le Film", null) gives
     * "le_film-" because the null element becomes empty.
     */
    internal fun Array<out String?>.slugify(separator: String = "-") = map { slugify(it) }.joinToString(separator)

    internal fun slugify(vararg words: String?): String = words.slugify()

    /**
     * JvmName avoids a JVM signature clash with slugify(String?), since a nullable String receiver
     * compiles to the same static parameter list.
     */
    @JvmName("slugifyReceiver")
    internal fun String?.slugify(): String = slugify(this)

    internal fun slugify(text: String?): String {
        // NFD splits accented letters into base letter plus combining mark, and removing non-ASCII
        // then drops the marks. Traced with "L'été 2 !": this step gives "L'ete 2 !", the next
        // gives "L ete 2", and the last gives "l_ete_2".
        var result: String = text?.let { Normalizer.normalize(it, Normalizer.Form.NFD) }?.replace("[^\\p{ASCII}]".toRegex(), "") ?: ""
        // From now text doesn't contains accent

        // any speciaux character is replace by a space
        result = result.replace("[^a-zA-Z0-9\\s]+".toRegex(), " ").trim()

        // replace each run of spaces by an underscore and lower case the text
        result = result.replace("\\s+".toRegex(), "_").lowercase(Locale.FRENCH)

        // The result holds only lowercase ASCII letters, digits and underscores, with no leading
        // or trailing underscore because trimming runs before spaces are replaced.
        return result
    }

}
