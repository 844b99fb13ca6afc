/*
 * A DnaException the dispatcher uses to wrap failures in gathering playback data.
 */
package io.dravoza.dna.core.media

import io.dravoza.dna.core.error.DnaException

class MediaWatcherException(
    title: String,
    details: String? = null,
    cause: Exception? = null
) : DnaException(title, details, cause)
