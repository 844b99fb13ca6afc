/*
 * Holds the overlay title pair; isNotEmpty is true when either line has text, so a subtitle alone
 * still counts.
 */
package fr.telrobex.player.utils

/**
 * The two title lines shown over the video; the second one is built as additionalTitle and
 * shown as subtitle.
 */
class MetadataTitles(
    val title: String? = null,
    additionalTitle: String? = null
) {
    val subtitle: String? = additionalTitle

    fun isNotEmpty(): Boolean = !title.isNullOrEmpty() || !subtitle.isNullOrEmpty()
}
