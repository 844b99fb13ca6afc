/*
 * Builds and holds the Kirby tracker that KirbyDatasource sends through, tagged with the France
 * Bleu Android source.
 */
package com.talviren.radio.francebleu.android.data.analytic.kirby.model

import android.content.Context

import com.talviren.android.kirbytracker.KirbyTracker
import com.talviren.android.kirbytracker.model.KirbyEnvironment
import com.talviren.android.kirbytracker.model.KirbySource

/**
 * One tracker per KirbyConfig, with HTTP logging on and always the PROD environment, whatever the
 * build.
 */
class KirbyConfig(context: Context) {
    /**
     * The tracker is created eagerly when the config is constructed, using the given context.
     */
    val kirbyTracker = KirbyTracker(
        context = context,
        kirbySource = KirbySource.FRANCE_BLEU_ANDROID,
        kirbyEnvironment = getKirbyEnvironment(),
        logEnabled = true,
    )

    /**
     * Toggles the tracker's isEnabled flag at runtime. The tracker is built without setting it, so
     * its starting state is whatever KirbyTracker defaults to.
     */
    fun enableTracking(enabled: Boolean) {
        kirbyTracker.isEnabled = enabled
    }

    private fun getKirbyEnvironment() = KirbyEnvironment.PROD

    companion object {
        private const val RELEASE = "release"
        private const val FEAT = "feat"
    }
}
