/*
 * Severity scale with display names. The declaration order is the comparison order, so UNKNOWN
 * ranks below LOW.
 */
package io.dravoza.dna.core.monitoring

/**
 * Danger a watcher sees for the device; ordered from the least to the most severe, so the watchdog
 * keeps the maximum of its watchers.
 */
enum class ThreatLevel(val prettyName: String) {
    UNKNOWN("unknown"),
    LOW("low"),
    HIGH("high"),
    CRITICAL("critical")
}
