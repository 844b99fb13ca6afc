package fr.talviren.alarm.ui.model

enum class SelectStationType {
    SPINNER,
    RADIO_BUTTON;

    companion object {
        /**
         * Appearance when no attribute has been specified
         * @return default SelectStationType.SPINNER
         */
        fun default() = SPINNER

        /**
         * Select the SelectStationType corresponding to an attribute value
         * @param attrsValue integer value of the corresponding attribute
         * @return default SelectStationType if there is no corresponding item
         */
        fun parseFromAttrsEnumValue(attrsValue: Int): SelectStationType {
            return try {
                // attrsValue is treated as the ordinal: 0 gives SPINNER and 1 gives RADIO_BUTTON.
                // Negative or larger values fall back to SPINNER, so reordering entries changes
                // the mapping.
                values()[attrsValue]
            } catch (e: IndexOutOfBoundsException) {
                default()
            }
        }
    }
}
