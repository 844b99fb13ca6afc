/*
 * Builds a resource uri from the package, type and entry names that Resources reports for the id;
 * an unknown id makes those lookups throw.
 */
package com.talviren.player.utils

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import androidx.annotation.AnyRes

object ResourceHelper {

    /** The android.resource:// uri of a resource, e.g. a default album art drawable. */
    fun getResourceUri(resources: Resources, @AnyRes resId: Int): Uri =
        Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(resources.getResourcePackageName(resId))
            .appendPath(resources.getResourceTypeName(resId))
            .appendPath(resources.getResourceEntryName(resId))
            .build()
}
