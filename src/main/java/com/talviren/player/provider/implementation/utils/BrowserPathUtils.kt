/*
 * Helpers for media browser ids and the browsing paths inside them.
 */
package com.talviren.player.provider.implementation.utils

/**
 * Media browser ids are paths: a parent id ends with '/', a child id is its parent followed by
 * the child's media id, e.g. "rfplayer://player.tree.rf/news/" + "x".
 */
object BrowserPathUtils {

    private const val SEPARATOR = '/'

    /** A browsing path always starts and ends with '/'; null or blank gives the root "/". */
    fun valid(path: String?): String {
        // Trims whitespace, then every leading and trailing '/', so "  /a/b// " becomes a/b;
        // doubled separators inside are kept.
        val trimmed = path?.trim()?.trim(SEPARATOR)
        // Wraps the result in single separators, so a/b gives /a/b/, and null or blank input gives
        // /.
        return if (trimmed.isNullOrEmpty()) "$SEPARATOR" else "$SEPARATOR$trimmed$SEPARATOR"
    }

    /** The parent of "P/x" is "P/"; an id without '/' has the empty parent. */
    fun getParentMediaBrowserId(mediaBrowserId: String): String =
        mediaBrowserId.substring(0, mediaBrowserId.lastIndexOf(SEPARATOR) + 1)

    /** Drops the leading '/' and doubled separators, keeping the trailing one: "/a//b/" gives "a/b/". */
    fun dropUnexpectedSeparator(path: String): String =
        path.split(SEPARATOR).filter { it.isNotEmpty() }.joinToString("$SEPARATOR", postfix = "$SEPARATOR")
}
