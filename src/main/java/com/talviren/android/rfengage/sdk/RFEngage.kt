/*
 * RFEngage is a static facade over the SDK. init registers the Koin modules, either by starting a
 * new Koin context or by loading them into one the host app already runs. Each other method
 * creates a new InteractionsEntryPoint and passes its arguments through unchanged. The suspend
 * getters turn a null result from the entry point into RFEngageUnknownSdkException, so callers get
 * either an RFEngageResult or an exception.
 */
package com.talviren.android.rfengage.sdk

import android.content.Context
import com.talviren.android.rfengage.di.applicationModule
import com.talviren.android.rfengage.di.mapperModule
import com.talviren.android.rfengage.di.repositoryModule
import com.talviren.android.rfengage.di.useCaseModule
import com.talviren.android.rfengage.di.viewModelsModule
import com.talviren.android.rfengage.ui.service.InteractionsEntryPoint
import com.talviren.android.rfengage.ui.service.model.RFEngageInteraction
import com.talviren.android.rfengage.ui.service.model.RFEngageResult
import com.talviren.android.rfengage.ui.service.model.RFEngageStatus
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin

object RFEngage {
    /**
     * Initialise the rfengage sdk with all necessary modules with koin.
     * Call this only one time in your application
     */
    @JvmStatic
    fun init(context: Context, startKoinContext: Boolean = true) {
        val koinModules = listOf(
            applicationModule,
            repositoryModule,
            useCaseModule,
            viewModelsModule,
            mapperModule
        )

        // Koin's startKoin fails if a context is already started, so a host app that uses Koin
        // itself should pass false to add these modules to its existing context.
        if (startKoinContext) {
            startKoin {
                androidLogger()
                androidContext(context)
                modules(koinModules)
            }
        } else {
            loadKoinModules(koinModules)
        }
    }

    /**
     * JvmStatic lets Java callers write RFEngage.openInteraction(...) without going through
     * INSTANCE; the same holds for the other methods.
     */
    @JvmStatic
    fun openInteraction(
        context: Context,
        apiKey: String,
        segmentId: Int,
        imagePlaceholder: Int? = null,
        title: String? = null,
        label: String
    ) {
        // No entry point is cached here, so each call works with its own fresh instance.
        InteractionsEntryPoint().openInteraction(
            context = context,
            apiKey = apiKey,
            segmentId = segmentId,
            imagePlaceholder = imagePlaceholder,
            title = title,
            label = label
        )
    }

    @JvmStatic
    fun setTrackingListener(trackingListener: TrackingListener) {
        // RFEngage keeps no reference to the listener; it only hands it to a new entry point.
        InteractionsEntryPoint().setTrackingListener(trackingListener)
    }

    @JvmStatic
    suspend fun getInteraction(
        context: Context,
        apiKey: String,
        interactionId: String
    ): RFEngageResult<RFEngageInteraction> {
        // A null from the entry point becomes an exception, which is why the return type here is
        // non-null.
        return InteractionsEntryPoint().getInteraction(context, apiKey, interactionId)
            ?: throw RFEngageUnknownSdkException()
    }

    @JvmStatic
    suspend fun getInteractionFromSpaceId(
        context: Context,
        apiKey: String,
        spaceId: Int
    ): RFEngageResult<RFEngageInteraction> {
        return InteractionsEntryPoint().getInteractionFromSpaceId(context, apiKey, spaceId)
            ?: throw RFEngageUnknownSdkException()
    }

    @JvmStatic
    suspend fun getInteractionFromSegmentId(
        context: Context,
        apiKey: String,
        segmentId: Int
    ): RFEngageResult<RFEngageInteraction> {
        return InteractionsEntryPoint().getInteractionFromSegmentId(context, apiKey, segmentId)
            ?: throw RFEngageUnknownSdkException()
    }

    /**
     * This overload takes lists of api keys and space ids and passes them on as given, with no
     * size check between the two lists.
     */
    @JvmStatic
    suspend fun getInteractions(
        context: Context,
        apiKey: List<String>,
        spaceId: List<Int>,
    ): RFEngageResult<List<RFEngageInteraction>> {
        return InteractionsEntryPoint().getInteractions(context, apiKey, spaceId)
            ?: throw RFEngageUnknownSdkException()
    }

    @JvmStatic
    suspend fun getInteractions(
        context: Context,
        apiKey: String,
        page: Int,
        size: Int,
        status: RFEngageStatus,
    ): RFEngageResult<List<RFEngageInteraction>> {
        // page, size and status are not validated here before they are forwarded.
        return InteractionsEntryPoint().getInteractions(context, apiKey, page, size, status)
            ?: throw RFEngageUnknownSdkException()
    }
}
