/*
 * WorkManager job that triggers one metadata refresh. It returns success at once because
 * getLiveMetadata only starts an asynchronous request, and the domain handles the outcome.
 */
package com.talviren.radio.francebleu.android.domain.live

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

class LiveMetadataWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val domain: LiveMetadataDomain
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        domain.getLiveMetadata()
        return Result.success()
    }
}
