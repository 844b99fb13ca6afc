/*
 * Supplies display values for player items: title and description text that fall back to the
 * station title, and an album-art Uri that is either a preset-sized cover image URL or a bundled
 * fallback drawable.
 */
package com.talviren.radio.francebleu.android.domain.player.util

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri

import com.talviren.radio.francebleu.android.domain.R
import com.talviren.radio.francebleu.android.domain.station.model.BleuStation
import com.talviren.radio.francebleu.android.domain.utils.ImageUrlTools

object CatalogUtils {

    fun getContentTitle(bleuStation: BleuStation, content: String?) =
            if (content.isNullOrEmpty()) bleuStation.title else content

    /**
     * Falls back to the station title, not to any description field, when content is null or
     * empty.
     */
    fun getContentDescription(bleuStation: BleuStation, content: String?) =
            if (content.isNullOrEmpty()) bleuStation.title else content

    /**
     * Only null selects the fallback drawable; an empty covers string is still passed to
     * ImageUrlTools and parsed.
     */
    fun getAlbumArtUri(context: Context, covers: String?): Uri =
            if (covers == null) {
                getDefaultAlbumArtUri(context)
            } else {
                Uri.parse(ImageUrlTools.getImageUrl(covers, ImageUrlTools.Preset.PLAYER_NOTIF_COVER))
            }

    private fun getDefaultAlbumArtUri(context: Context): Uri = getResourceUri(context, R.drawable.fallback_ici)

    private fun getResourceUri(context: Context, resId: Int): Uri {
        val res: Resources = context.resources
        return Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(res.getResourcePackageName(resId))
                .appendPath(res.getResourceTypeName(resId))
                .appendPath(res.getResourceEntryName(resId))
                .build()
    }
}
