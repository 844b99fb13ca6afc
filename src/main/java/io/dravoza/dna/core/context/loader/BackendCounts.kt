package io.dravoza.dna.core.context.loader

/**
 * Usage counts of the activation answer.
 */
data class BackendCounts(val contentActivated: Boolean, val usageQuotaReached: Boolean)
