package io.dravoza.dna.core.utils

import android.content.Context
import android.content.pm.PackageManager

object ManifestMetaDataLookup {
    fun getString(context: Context, name: String): String? {
        return try {
            val ai = context.packageManager?.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            ai?.metaData?.getString(name)
        } catch (e: Exception) {
            // Any failure, such as an unknown package, is rethrown as IllegalAccessException with
            // the original as cause.
            throw IllegalAccessException("Impossible to fetch DravozaKey").initCause(e)
        }
    }
}

/** A setting of the SDK the application declares in its manifest's meta-data, or null. */
internal fun loadProperty(context: Context, name: String): String? = ManifestMetaDataLookup.getString(context, name)
