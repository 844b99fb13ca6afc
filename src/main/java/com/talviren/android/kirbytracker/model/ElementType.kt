package com.talviren.android.kirbytracker.model

/**
 * Field for Telling Kirby the type of the element that was clicked.
 */
enum class ElementType(val value: String) {
    /**
     * Block that shows the three recommendation cards with bounce effect.
     */
    BLOCK_BOUNCE("bounce_block"),

    /**
     * The footer that appears at the bottom of the home page.
     */
    FOOTER("footer");

    /**
     * Matching is exact and case-sensitive. An unknown value such as "Footer" resolves to
     * BLOCK_BOUNCE instead of throwing.
     */
    companion object {

        /**
         * Provides the instance of the enum
         * @param value of the enum
         * @return Element Type
         */
        fun getByValue(value: String) = values().firstOrNull { it.value == value } ?: BLOCK_BOUNCE
    }
}
