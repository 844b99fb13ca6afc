/*
 * Contract for one monitored resource: a ThreatLevel per poll, plus analytics.
 */
package io.dravoza.dna.core.monitoring

import io.dravoza.dna.core.analytics.AnalyticsReporter

internal interface Watcher: AnalyticsReporter {

    fun watch(): ThreatLevel

}
