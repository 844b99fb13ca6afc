/*
 * Holds one counter set per reporting scope so each scope can drain independently.
 */
package io.dravoza.dna.core.analytics

import java.util.concurrent.atomic.AtomicLong

internal data class ScopeSpecificCounters(
        val cdnFallbackDownloaded: AtomicLong = AtomicLong(0)
)
