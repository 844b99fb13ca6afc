/*
 * Runs one live-metadata refresh per work request. doWork launches
 * LiveMetadataPlayerUseCase.refreshLiveMetaData in a scope the worker owns and reports success
 * without waiting for it. Both collaborators come from Koin, and the dispatcher provider arrives
 * through the constructor from IciWorkerFactory.
 */
package com.talviren.radio.francebleu.android.worker.metadata

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.talviren.radio.francebleu.android.domain.common.provider.LiveMetadataLogProvider
import com.talviren.radio.francebleu.android.domain.live.usecase.LiveMetadataPlayerUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class LiveMetadataPlayerWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val dispatcherProvider: CoroutineDispatcherProvider
) : CoroutineWorker(appContext, workerParams), KoinComponent {

    private val serviceJob = Job()
    /**
     * The provider's io dispatcher replaces Main when the coroutine is launched. serviceJob is the
     * parent of launched coroutines, so stopping the work request does not cancel them.
     */
    private val metaDataScope = CoroutineScope(Dispatchers.Main + serviceJob)
    private val liveMetadataPlayerUseCase: LiveMetadataPlayerUseCase by inject()
    private val liveMetadataLogProvider: LiveMetadataLogProvider by inject()

    companion object {
        private const val LOG_TAG = "LiveMetadataPlayerWorker"
    }

    override suspend fun doWork(): Result {
        // the refresh runs on the IO dispatcher, the worker itself returns at once
        Timber.tag(LOG_TAG).d("Worker started")

        metaDataScope.launch(dispatcherProvider.io) {
            liveMetadataLogProvider.d("LiveMetadataPlayerWorker call PlayerLiveMetadataUseCase", null)

            liveMetadataPlayerUseCase.refreshLiveMetaData()
        }

        // Success is returned even when the refresh later throws, because the launch is not
        // awaited.
        return Result.success()
    }
}
