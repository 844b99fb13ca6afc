/*
 * Schedules one delayed run of StandbyWorker through WorkManager and marks the request with a
 * fixed tag so it can be cancelled as a group. Starting always cancels the tagged work first. A
 * new start therefore replaces a pending run instead of adding a second one.
 */
package com.talviren.radio.francebleu.android.common.provider

import android.app.Application

import androidx.work.Constraints
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.talviren.radio.francebleu.android.domain.common.provider.StandbyProvider
import com.talviren.radio.francebleu.android.worker.StandbyWorker

import java.util.concurrent.TimeUnit

/**
 * Standby provider implementation
 */
class StandbyProviderImpl(
    private val application: Application
) : StandbyProvider {

    companion object {
        private const val WORK_TAG = "standby_metadata"
    }

    /**
     * No requirements are set, so once the delay passes the run does not wait for network or
     * charging.
     */
    private val constraints: Constraints = Constraints.Builder()
        .build()

    override fun startWorker(delayMillis: Long) {
        // With cancel-then-enqueue, startWorker(5000) followed by startWorker(10000) leaves only
        // the ten-second run queued.
        stopWorker()
        val workRequest = OneTimeWorkRequest.Builder(StandbyWorker::class.java)
            .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
            .setConstraints(constraints)
            .addTag(WORK_TAG)
            .build()
        WorkManager.getInstance(application).enqueue(workRequest)
    }

    override fun stopWorker() {
        // Cancels every request carrying this tag, whoever enqueued it.
        WorkManager.getInstance(application).cancelAllWorkByTag(WORK_TAG)
    }
}
