package fr.evdevio.streamingtagkotlin.enumeration

/**
 * Enumeration of the player's transmission method.
 */
enum class TransmissionType(val value: String) {
    /**
     * Standard player.
     */
    STANDARD(""),
    /**
     * Disconnected player.
     */
    DISCONNECTED("d");

    /**
     * find returns null for an unknown value. STANDARD matches only the empty string, not null.
     */
    companion object {
        /**
         * Get a TransmissionType from its value, or null if none matches.
         */
        fun find(value: String?) = TransmissionType.values().firstOrNull { it.value == value }
    }
}
