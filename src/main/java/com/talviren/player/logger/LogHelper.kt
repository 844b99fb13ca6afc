/*
 * Builds log tags as the fixed prefix plus a name, trimming names over 15 characters to 14, so a
 * 20-character class name gives a 22-character tag.
 */
package com.talviren.player.logger

internal object LogHelper {

    private const val LOG_PREFIX = "RFPlayer"
    private const val LOG_PREFIX_LENGTH = LOG_PREFIX.length
    private const val MAX_LOG_TAG_LENGTH = 23

    fun makeLogTag(str: String): String =
        if (str.length > MAX_LOG_TAG_LENGTH - LOG_PREFIX_LENGTH) {
            LOG_PREFIX + str.substring(0, MAX_LOG_TAG_LENGTH - LOG_PREFIX_LENGTH - 1)
        } else {
            LOG_PREFIX + str
        }

    fun makeLogTag(cls: Class<*>): String = makeLogTag(cls.simpleName)
}
