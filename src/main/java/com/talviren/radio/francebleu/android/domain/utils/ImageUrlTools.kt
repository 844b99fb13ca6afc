/*
 * Builds image-service URLs from a path and a size preset, and falls back to a drawable resource
 * URI when no URL can be built. The public companion functions all go through one private
 * generator bound to a fixed base URL. That generator fills a format template with the path and
 * the preset's size value. A null preset is replaced by HOME_COVER.
 */
package com.talviren.radio.francebleu.android.domain.utils

import android.content.Context
import androidx.annotation.DrawableRes
import com.talviren.player.utils.ResourceHelper
import com.talviren.radio.francebleu.android.domain.R

class ImageUrlTools {
    companion object {
        /**
         * Shared by every lookup; it holds no state beyond the base URL.
         */
        private val IMAGE_URL_GENERATOR = ImageUrlGenerator("https://api.broadcaster.example/v1/")

        fun getImageUrl(path: String?, sizePreset: Preset?): String? {
            return IMAGE_URL_GENERATOR.getUrl(
                path = path,
                sizePreset = sizePreset
            )
        }

        /**
         * Returns the resource URI string when the path is null or blank. The result can still be
         * null if the helper yields no URI.
         */
        fun getImageUrlOrDefault(
            context: Context,
            path: String?,
            sizePreset: Preset?,
            @DrawableRes defaultDrawable: Int = R.drawable.fallback_bleu
        ): String? =
            IMAGE_URL_GENERATOR.getUrl(
                path = path,
                sizePreset = sizePreset
            ) ?: ResourceHelper.getResourceUri(context.resources, defaultDrawable)
                ?.toString()

        fun getImageDefault(
            context: Context,
            @DrawableRes defaultDrawable: Int = R.drawable.fallback_bleu
        ): String? =
            ResourceHelper.getResourceUri(context.resources, defaultDrawable)
                ?.toString()

        private val DEFAULT_SIZE_PRESET = Preset.HOME_COVER
        private const val CRUISER_IMAGE_SUFFIX_URL = "services/embed/image/%s?preset=%s"
    }

    /**
     * For image service
     */
    enum class Preset(val value: String) {
        HOME_THUMBNAIL("200x113"),
        HOME_COVER("920x517"),
        HOME_LOCAL_COVER("868x696"),
        PLAYER_NOTIF_COVER("300x300-noTransform"),

        // on demande une taille carré (pour afficher la miniature)
        DIFFUSION_SHOW_THUMBNAIL("300x300")
    }

    private class ImageUrlGenerator(private val baseUrl: String) {

        /**
         * Compute the image url for a [path] for the given [sizePreset]
         */
        fun getUrl(path: String?, sizePreset: Preset?): String? {
            // For example, path abc with a null preset produces
            // services/embed/image/abc?preset=920x517 appended to the base URL.
            val effectiveSizePreset = sizePreset ?: DEFAULT_SIZE_PRESET
            val cleanedPath = path?.trim { it <= ' ' }
            // Control characters and spaces are trimmed only for this check, so a whitespace-only
            // path returns null.
            if (cleanedPath.isNullOrEmpty()) return null
            return (baseUrl + CRUISER_IMAGE_SUFFIX_URL).format(path, effectiveSizePreset.value)
        }
    }
}
