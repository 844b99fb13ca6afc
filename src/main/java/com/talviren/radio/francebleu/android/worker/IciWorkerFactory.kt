/*
 * Builds WorkManager workers from their class names, and passes the shared dispatcher provider to
 * the live-metadata worker, which has no two-argument constructor. Known names are matched in
 * createWorker. Any other name is logged and built by reflection.
 */
package com.talviren.radio.francebleu.android.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.worker.metadata.LiveMetadataPlayerWorker
import timber.log.Timber

class IciWorkerFactory(
    private val dispatcherProvider: CoroutineDispatcherProvider
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        return when (workerClassName) {
            // Matching uses the fully qualified class name, which is the string WorkManager passes
            // in.
            LiveMetadataPlayerWorker::class.java.name -> LiveMetadataPlayerWorker(
                appContext,
                workerParameters,
                dispatcherProvider
            )
            StandbyWorker::class.java.name -> StandbyWorker(appContext, workerParameters)
            else -> {
                Timber.tag(LOG_TAG).w("Creation of unknown worker $workerClassName")
                // unknown worker: try to build it by reflection
                return try {
                    // Only ClassNotFoundException is caught. A class lacking a (Context,
                    // WorkerParameters) constructor makes this call throw out of createWorker.
                    createWorkerByReflection(appContext, workerClassName, workerParameters)
                } catch (e: ClassNotFoundException) {
                    Timber.tag(LOG_TAG).e(e, "Cannot create unknown worker $workerClassName")
                    // Null tells WorkManager that this factory could not create the worker.
                    null
                }
            }
        }
    }

    private fun createWorkerByReflection(
        context: Context,
        workerClassName: String,
        parameters: WorkerParameters
    ): ListenableWorker {
        val clazz = Class.forName(workerClassName)
        val constructor = clazz.getDeclaredConstructor(Context::class.java, WorkerParameters::class.java)
        // The cast throws ClassCastException if the named class is not a ListenableWorker.
        return constructor.newInstance(context, parameters) as ListenableWorker
    }

    companion object {
        private const val LOG_TAG = "IciWorkerFactory"
    }
}
