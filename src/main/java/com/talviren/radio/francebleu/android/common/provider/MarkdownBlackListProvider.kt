/*
 * Holds embed type names, compiled into regex patterns, that the article renderer hands to the
 * markdown parser as its blacklist.
 */
package com.talviren.radio.francebleu.android.common.provider

object MarkdownBlackListProvider {
    private val blacklistedTypes =
        listOf(
            "calameo",
            "cartodb",
            "deezer-playlist",
            "deezer-track",
            "google-forms",
            "ina",
            "lairedu",
            "pinterest",
            "racontr",
            "radioking",
            "riddle",
            "sequencity",
            "soundsgood",
            "spotify-playlist",
            "storify",
            "storymap",
            "twitterlist",
        )
    /**
     * Compiled once when the object is first used; none of the names hold regex metacharacters, so
     * each pattern matches its literal text.
     */
    val blacklistPatterns = blacklistedTypes.map { it.toPattern() }
}
