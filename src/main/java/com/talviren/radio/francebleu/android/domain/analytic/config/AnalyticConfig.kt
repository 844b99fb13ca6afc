/*
 * Declares the list of analytics trackers that a configuration provides.
 */
package com.talviren.radio.francebleu.android.domain.analytic.config

import com.talviren.radio.francebleu.android.domain.analytic.tracker.AnalyticTracker

interface AnalyticConfig {
    val trackers: List<AnalyticTracker>
}
