package fr.evdevio.streamingtagkotlin.enumeration

/**
 * Enumeration of the deviceType
 */
enum class DeviceType(val value: String) {
    /**
     * Mobile phone
     */
    PHONE("phone"),
    /**
     * Tablet
     */
    TABLET("tablet"),
    /**
     * Smart TV / Connected TV
     */
    TV("tv");
}
