/*
 * Runs the standby-completed use case once and then reports success. IciWorkerFactory creates it
 * with only the context and the work parameters.
 */
package com.talviren.radio.francebleu.android.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.talviren.radio.francebleu.android.domain.standby.usecase.StandbyCompletedUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class StandbyWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams), KoinComponent {
    /**
     * Koin resolves this on first access in doWork, so Koin must be started before the work runs.
     */
    private val standbyCompletedUseCase: StandbyCompletedUseCase by inject()

    companion object {
        private const val LOG_TAG = "StandbyWorker"
    }

    override suspend fun doWork(): Result {
        Timber.tag(LOG_TAG).d("Worker started")

        standbyCompletedUseCase.exec()

        return Result.success()
    }
}
