package com.talviren.radio.francebleu.android.domain.common.provider

/**
 * Turns html into markdown; the result is a String, not rendered text.
 */
interface MarkwonProvider {
    /**
     * Transform the html format to a markdown comprehensible by this library
     */
    fun toMarkdown(html: String): String
}
