/*
 * Selects the audio-on-demand manifestation from a list by matching it against fixed criteria.
 */
package com.talviren.radio.francebleu.android.data.text

import com.talviren.android.cruiserapi.publicapi.model.Manifestation

object DiffusionUtils {

    private const val MANIFESTATION_FILTER_TYPE = "complet"
    private const val MANIFESTATION_FILTER_PRINCIPAL = true
    private const val MANIFESTATION_FILTER_MEDIA_TYPE = "mp3"
    private const val MANIFESTATION_FILTER_IS_DELETED = false

    /**
     * Returns the first entry with a non-null url that is principal, of type complet, of media
     * type mp3 and not deleted; a null list or no match gives null.
     */
    fun getAodManifestation(allManifestations: List<Manifestation>?): Manifestation? {
        return allManifestations?.firstOrNull {
            it.url != null
                && it.principal == MANIFESTATION_FILTER_PRINCIPAL
                && it.type == MANIFESTATION_FILTER_TYPE
                && it.mediaType == MANIFESTATION_FILTER_MEDIA_TYPE
                && it.isDeleted == MANIFESTATION_FILTER_IS_DELETED
        }
    }
}
