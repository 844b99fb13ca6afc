/*
 * Background job that StandbyManager schedules after a delay. When WorkManager runs it, it logs
 * its start and runs StandbyCompletedUseCase, which it gets from Koin.
 */
package com.talviren.radio.francebleu.android.worker.standby

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.talviren.radio.francebleu.android.domain.standby.usecase.StandbyCompletedUseCase

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

class StandbyWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams), KoinComponent {

    private val standbyCompletedUseCase: StandbyCompletedUseCase by inject()

    override suspend fun doWork(): Result {
        Timber.tag(LOG_TAG).d("Worker started")
        standbyCompletedUseCase.exec()
        // Success is reported once exec returns normally, so WorkManager does not retry the job.
        return Result.success()
    }

    companion object {
        private const val LOG_TAG = "StandbyWorker"
    }
}
