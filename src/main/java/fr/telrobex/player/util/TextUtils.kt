package fr.telrobex.player.util

@InternalApi
object TextUtils {

    /**
     * Check if a [CharSequence] is it null or empty
     * @param text [CharSequence] to check
     * @return true if null or empty, false otherwise
     */
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean {
        // Whitespace-only text is not empty and returns false.
        return text == null || text.isEmpty()
    }
}
