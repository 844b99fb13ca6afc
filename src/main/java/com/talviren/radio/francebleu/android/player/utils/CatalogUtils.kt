/*
 * Supplies fallback text and artwork for catalog entries. A null or empty title or description
 * falls back to the station's title. The default album art is addressed as an android.resource URI
 * built from the names of a drawable.
 */
package com.talviren.radio.francebleu.android.player.utils

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.domain.station.model.StationDetails

/**
 * Some utility functions for getting data out of the catalog.
 */
object CatalogUtils {

    fun getContentTitle(stationDetails: StationDetails, title: String?) =
        if (title.isNullOrEmpty()) stationDetails.title
        else title

    /**
     * A missing description also falls back to the station title, so both texts can end up the
     * same.
     */
    fun getContentDescription(stationDetails: StationDetails, description: String?) =
        if (description.isNullOrEmpty()) stationDetails.title
        else description

    fun getDefaultAlbumArtUri(context: Context): Uri = getResourceUri(
        context,
        R.drawable.fallback_landscape,
    )

    private fun getResourceUri(context: Context, resId: Int): Uri {
        val resources: Resources = context.resources
        return Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(resources.getResourcePackageName(resId))
            .appendPath(resources.getResourceTypeName(resId))
            .appendPath(resources.getResourceEntryName(resId))
            .build()
    }
}
