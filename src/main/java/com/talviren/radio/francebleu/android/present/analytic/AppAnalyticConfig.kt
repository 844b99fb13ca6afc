/*
 * Supplies the two trackers the analytics config exposes: one wrapping the given AT Internet
 * tracker with the context, and one for Batch.
 */
package com.talviren.radio.francebleu.android.present.analytic

import android.content.Context

import com.atinternet.tracker.Tracker
import com.talviren.radio.francebleu.android.domain.analytic.config.AnalyticConfig
import com.talviren.radio.francebleu.android.domain.analytic.tracker.AnalyticTracker

class AppAnalyticConfig(
    context: Context,
    tracker: Tracker
) : AnalyticConfig {

    override val trackers: List<AnalyticTracker> = listOf(AtInternetTracker(context, tracker), BatchTracker())
}
