package io.dravoza.dna.core.analytics

/**
 * The periodic analytics the SDK sends, each with its own timespan.
 */
enum class AnalyticsType { TRAFFIC, STATS, CONTROL }
