/*
 * Wraps an HTML fragment in a full page that links two Android asset stylesheets, and strips tags
 * from markup to get plain text.
 */
package com.talviren.radio.francebleu.android.present.common.utils

import java.util.regex.Pattern

object HtmlUtils {

    private const val STYLESHEET_DEFAULT =
        "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/default.css\">"

    private const val STYLESHEET_STYLE =
        "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/style/style.css\">"

    /**
     * The reluctant match removes each tag on its own, so "a<b>c</b>" gives "ac"; a tag that spans
     * a line break is not matched, because the dot does not match newlines.
     */
    private val PATTERN_REMOVE_HTML = Pattern.compile("<.+?>")

    /**
     * A null content is concatenated as the literal text "null" inside the body.
     */
    fun buildPage(content: String?): String {
        return "<html>" +
                "<head>" +
                STYLESHEET_DEFAULT +
                STYLESHEET_STYLE +
                "</head>" +
                "<body>" +
                content +
                "</body>" +
                "</html>"
    }

    fun removeHtml(string: String): String {
        return PATTERN_REMOVE_HTML.matcher(string).replaceAll("")
    }
}
