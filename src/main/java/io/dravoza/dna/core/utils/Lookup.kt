/*
 * Reads the Dravoza key from the application's manifest meta-data, or null.
 */
package io.dravoza.dna.core.utils

import android.content.Context

object Lookup {
    fun dravozaKey(context: Context): String? {
        return ManifestMetaDataLookup.getString(context, "io.dravoza.dna.DravozaKey")
    }
}
