package com.talviren.android.cruiserapi.publicapi.utils

import com.talviren.android.cruiserapi.publicapi.model.Diffusion
import com.talviren.android.cruiserapi.publicapi.model.Manifestation

/**
 * Utils class containing utility methods related to diffusions.
 */
@Suppress("TooManyFunctions")
object DiffusionUtils {
    /**
     * Returns the streamable manifestation that has the latest creation date and has duration greater
     * than 0.
     *
     * @return The latest streamable manifestation or `null` if no streamable podcast has been
     * found.
     */
    @JvmStatic
    fun getStreamableManifestation(list: List<Manifestation>?): Manifestation? = list
        .sortByDate()
        ?.firstOrNull { isValidStreamable(it) }

    /**
     * Returns the downloadable manifestation that has the latest creation date, has duration greater
     * than 0 and is a main podcast.
     * If not found, it returns the latest downloadable manifestation that has duration greater than
     * 0.
     *
     * @return The latest downloadable manifestation, or `null` if none is found.
     */
    @JvmStatic
    fun getDownloadableManifestation(list: List<Manifestation>?): Manifestation? {
        // A null list gives null; an empty list gets past here and then yields null from
        // firstOrNull.
        val list = list.sortByDate() ?: return null
        // A main podcast is tried first, even over a newer non-main one; a null isMainPodcast
        // counts as not main.
        return list.firstOrNull { it.isMainPodcast == true && isValidDownloadable(it) }
            ?: list.firstOrNull { isValidDownloadable(it) }
    }

    /**
     * Returns true if the list contains a "streamable" [Manifestation].
     */
    @JvmStatic
    fun hasStreamableManifestationAvailable(list: List<Manifestation>?): Boolean =
        getStreamableManifestation(list) != null

    /**
     * Returns true if the list contains a "downloadable" [Manifestation].
     */
    @JvmStatic
    fun hasDownloadableManifestationAvailable(list: List<Manifestation>?): Boolean =
        getDownloadableManifestation(list) != null

    /**
     * Returns list of authors for a diffusion.
     */
    @JvmStatic
    fun getDiffusionAuthors(diffusion: Diffusion?): List<String> =
        diffusion?.authors?.mapNotNull { it.name } ?: emptyList()

    /**
     * A Manifestation is valid if it respects some conditions.
     * It can then then be streamed.
     */
    private fun isValidStreamable(manifestation: Manifestation): Boolean = with(manifestation) {
        // Every check must pass, and null flags fail their == test. Unlike the download check,
        // this one also requires principal.
        url.isNullOrEmpty().not() &&
            principal == MANIFESTATION_FILTER_PRINCIPAL &&
            type == MANIFESTATION_FILTER_TYPE &&
            mediaType == MANIFESTATION_FILTER_MEDIA_TYPE &&
            isDeleted == MANIFESTATION_FILTER_IS_DELETED &&
            isStreamable == MANIFESTATION_FILTER_IS_STREAMABLE &&
            duration != null &&
            (duration!! > 0)
    }

    /**
     * A Manifestation is valid if it respects some conditions.
     * It can then then be downloaded.
     */
    private fun isValidDownloadable(manifestation: Manifestation): Boolean = with(manifestation) {
        // Same rules as streaming but without the principal check, so a non-principal file can
        // still be downloaded.
        url.isNullOrEmpty().not() &&
            type == DOWNLOAD_MANIFESTATION_FILTER_TYPE &&
            mediaType == DOWNLOAD_MANIFESTATION_FILTER_MEDIA_TYPE &&
            isDeleted == DOWNLOAD_MANIFESTATION_FILTER_IS_DELETED &&
            isDownloadable == DOWNLOAD_MANIFESTATION_FILTER_IS_DOWNLOADABLE &&
            duration != null &&
            (duration!! > 0)
    }

    /**
     * Negating the date sorts newest first, and a missing date counts as 0 so it sorts after
     * positive dates. For example, dates 10, null, 30 come out as 30, 10, null. sortedBy is
     * stable, so equal dates keep their input order.
     */
    private fun List<Manifestation>?.sortByDate() = this?.sortedBy { -(it.date ?: 0L) }

    /**
     * Flag constants are compared with ==, so a null field never matches them.
     */
    private const val MANIFESTATION_FILTER_PRINCIPAL = true
    private const val MANIFESTATION_FILTER_TYPE = "complet"
    private const val MANIFESTATION_FILTER_MEDIA_TYPE = "mp3"
    private const val MANIFESTATION_FILTER_IS_DELETED = false
    private const val MANIFESTATION_FILTER_IS_STREAMABLE = true

    private const val DOWNLOAD_MANIFESTATION_FILTER_IS_MAIN_PODCAST = true
    private const val DOWNLOAD_MANIFESTATION_FILTER_TYPE = "complet"
    private const val DOWNLOAD_MANIFESTATION_FILTER_IS_DOWNLOADABLE = true
    private const val DOWNLOAD_MANIFESTATION_FILTER_MEDIA_TYPE = "mp3"
    private const val DOWNLOAD_MANIFESTATION_FILTER_IS_DELETED = false
}
