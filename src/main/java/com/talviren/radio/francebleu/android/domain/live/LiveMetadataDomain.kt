/*
 * Fetches the current station's now-playing metadata, publishes it to a BehaviorSubject, and keeps
 * it fresh through WorkManager. getLiveMetadata reads the current station, runs the repository
 * Single on the io scheduler and handles the result on the main thread. That handler enqueues a
 * one-time LiveMetadataWorker, which calls getLiveMetadata again, so each response sets up the
 * next fetch. The loop ends when stopWorker cancels by tag, when there is no current station, or
 * when a response carries no positive delay.
 */
package com.talviren.radio.francebleu.android.domain.live

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.talviren.radio.francebleu.android.domain.live.model.LiveNowMetaDataDto
import com.talviren.radio.francebleu.android.domain.station.StationDomain
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import timber.log.Timber

class LiveMetadataDomain(
    private val liveNowRepository: LiveNowRepository,
    private val stationDomain: StationDomain,
    private val context: Context
) {

    /**
     * Replays the latest metadata to new subscribers. Errors are only logged, so this subject
     * never gets an error or completion.
     */
    val liveMetadata = BehaviorSubject.create<LiveNowMetaDataDto>()
    private val constraints = Constraints.Builder()
        .setRequiredNetworkType(CONSTRAINT_REQUIRED_NETWORK_TYPE)
        .build()

    fun getLiveMetadata() {
        // With no current station, nothing is fetched and no refresh is scheduled, so the refresh
        // loop stops here.
        stationDomain.currentBleuStation.value?.let { currentStation ->
            liveNowRepository.liveNowProgramNotifier(currentStation.reqStation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ metaData ->
                    // Schedule the next refresh only when the server gives a positive delay
                    metaData.delayToRefresh
                        ?.takeIf { it > 0 }
                        ?.let { workerScheduler(it) }
                    liveMetadata.onNext(metaData)
                }, { error ->
                    Timber.tag(LOG_TAG).e(error, "getLiveMetadata error")
                })
        }
    }

    /**
     * Cancels every request carrying WORK_TAG, including ones still waiting out their initial
     * delay.
     */
    fun stopWorker() {
        WorkManager.getInstance(context).cancelAllWorkByTag(WORK_TAG)
    }

    /**
     * The delay is read as milliseconds. For example, 30000 runs the worker 30 s later, once a
     * network is connected. Each call enqueues a separate request rather than replacing an earlier
     * one.
     */
    private fun workerScheduler(delay: Long) {
        val workRequest = OneTimeWorkRequest.Builder(LiveMetadataWorker::class.java)
            .setInitialDelay(delay, TimeUnit.MILLISECONDS)
            .setConstraints(constraints)
            .addTag(WORK_TAG)
            .build()

        WorkManager.getInstance(context).enqueue(workRequest)
    }

    companion object {
        private var LOG_TAG = LiveMetadataDomain::class.java.simpleName
        /**
         * The same tag links enqueue and cancel.
         */
        const val WORK_TAG = "refresh_live_metadata"
        private val CONSTRAINT_REQUIRED_NETWORK_TYPE = NetworkType.CONNECTED
    }
}
