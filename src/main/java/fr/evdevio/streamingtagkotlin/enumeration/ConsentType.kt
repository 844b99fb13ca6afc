package fr.evdevio.streamingtagkotlin.enumeration

/**
 * Enumeration of the consentType
 */
enum class ConsentType(val value: String) {
    /**
     * The user has opted out of measurement.
     */
    OPT_OUT("optout"),
    /**
     * The user has consented to be measured.
     */
    OPT_IN("optin"),
    /**
     * A consent exemption.
     */
    EXEMPTED("exempted");
}
