/*
 * Each read of networkMetrics starts a new timing period, so every read covers only the time since
 * the one before.
 */
package io.dravoza.dna.core.system

/**
 * Current network type, and the time spent on each type since the previous read of
 * networkMetrics.
 */
interface NetworkObserver {
    val networkType: NetworkType
    val networkMetrics: NetworkMetrics
}
