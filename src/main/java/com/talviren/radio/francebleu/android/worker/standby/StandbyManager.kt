package com.talviren.radio.francebleu.android.worker.standby

import android.app.Application

import androidx.work.Constraints
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import java.util.concurrent.TimeUnit

/**
 * Manages the worker that completes standby after a delay.
 */
class StandbyManager(private val application: Application) {

    /**
     * No constraints, so the worker runs once the delay passes, whatever the network or charging
     * state.
     */
    private val constraints: Constraints = Constraints.Builder().build()

    /**
     * Cancel the current worker, then start a new one with the new delay.
     * @param delay the delay in milliseconds before the worker runs.
     */
    fun startWorker(delay: Long) {
        // Cancelling first keeps at most one pending standby worker. Calling again restarts the
        // countdown instead of adding a second one.
        stopWorker()
        val request = OneTimeWorkRequest.Builder(StandbyWorker::class.java)
            .setInitialDelay(delay, TimeUnit.MILLISECONDS)
            .setConstraints(constraints)
            .addTag(WORK_TAG)
            .build()
        // This is not unique work, so only the tag cancel above prevents duplicates.
        WorkManager
            .getInstance(application)
            .enqueue(request)
    }

    /** Stop all worker with WORK_TAG. */
    fun stopWorker() {
        WorkManager.getInstance(application)
            .cancelAllWorkByTag(WORK_TAG)
    }

    companion object {
        /** The tag to identify worker. */
        private const val WORK_TAG = "standby_metadata"
    }
}
