/*
 * Schedules and cancels one-shot live-metadata refreshes through WorkManager. startWorker cancels
 * everything under the shared tag, then enqueues one LiveMetadataPlayerWorker request that waits
 * for the given delay and for a connected network. stopWorker only cancels by that tag. Both calls
 * log through the injected provider.
 */
package com.talviren.radio.francebleu.android.worker.metadata

import android.app.Application
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.talviren.radio.francebleu.android.domain.common.provider.LiveMetadataLogProvider
import java.util.concurrent.TimeUnit

class LiveMetadataPlayerManager(
    private val application: Application,
    private val liveMetadataLogProvider: LiveMetadataLogProvider
) {

    /**
     * Fetched on first use, so building the manager does not touch WorkManager.
     */
    private val workManager by lazy { WorkManager.getInstance(application) }
    private val constraints: Constraints = Constraints.Builder()
        .setRequiredNetworkType(CONSTRAINT_REQUIRED_NETWORK_TYPE)
        .build()

    fun startWorker(delayMillis: Long) {
        // Cancelling first keeps only the newest request from this manager pending. Calling
        // startWorker(5000) twice leaves only the second request, which is timed from its own
        // call.
        stopWorker()
        val liveMetadataPlayerWorkRequest =
            OneTimeWorkRequest.Builder(LiveMetadataPlayerWorker::class.java)
                .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
                .setConstraints(constraints)
                .addTag(WORK_TAG)
                .build()
        liveMetadataLogProvider.d("LiveMetadataPlayerManager startWorker", delayMillis)
        workManager.enqueue(liveMetadataPlayerWorkRequest)
    }

    fun stopWorker() {
        liveMetadataLogProvider.d("LiveMetadataPlayerManager stopWorker", null)
        workManager.cancelAllWorkByTag(WORK_TAG)
    }

    companion object {
        private const val WORK_TAG = "refresh_live_metadata"
        private val CONSTRAINT_REQUIRED_NETWORK_TYPE = NetworkType.CONNECTED
    }
}
