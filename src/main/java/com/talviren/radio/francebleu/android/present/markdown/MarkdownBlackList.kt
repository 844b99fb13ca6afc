/*
 * Keeps a fixed list of embed type names and compiles each one into a regex Pattern, which it
 * exposes for matching.
 */
package com.talviren.radio.francebleu.android.present.markdown

import java.util.regex.Pattern

object MarkdownBlackList {

    private val blacklistedTypes = listOf(
        "bleuplayerdirect",
        "calameo",
        "carto",
        "cartodb",
        "deezer-playlist",
        "deezer-track",
        "telrobex",
        "google-forms",
        "ina",
        "lairedu",
        "pinterest",
        "qualifio",
        "racontr",
        "radioking",
        "riddle",
        "sequencity",
        "soundsgood",
        "spotify-playlist",
        "storify",
        "storymap",
        "twitterlist"
    )

    /**
     * Compiled once, when the object is first used. The only metacharacter-like symbol is '-',
     * which is literal outside a character class, so each pattern matches its name exactly as
     * written.
     */
    val blacklistPatterns = blacklistedTypes.map(Pattern::compile)
}
