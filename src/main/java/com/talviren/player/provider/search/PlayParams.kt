package com.talviren.player.provider.search

import android.net.Uri
import android.os.Bundle

/**
 * What a play or load request searches for: a text query or a uri, with the caller's extras.
 */
sealed class PlayParams {
    /**
     * Declared on the base class, so callers can read extras without checking which kind they
     * hold.
     */
    abstract val extras: Bundle?

    data class FromSearch(val query: String?, override val extras: Bundle?) : PlayParams()

    /**
     * A null uri matches no item in the browser's search.
     */
    data class FromUri(val uri: Uri?, override val extras: Bundle?) : PlayParams()
}
