package fr.evdevio.streamingtagkotlin.enumeration

/**
 * Enumeration of the receptionType of the device
 */
enum class ReachabilityType(val value: String) {
    /**
     * WIFI reachability
     */
    WIFI("wifi"),
    /**
     * GSM/3G/4G/5G reachability
     */
    GSM("gsm"),
    /**
     * No reachability (offline)
     */
    NOT_REACHABLE("notReachable");
}
