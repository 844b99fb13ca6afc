package com.talviren.player.di

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.tasks.Task
import com.talviren.player.cast.CastService
import com.talviren.player.logger.LogHelper
import com.talviren.player.logger.Logger
import java.util.concurrent.Executors

/**
 * CastService singleton component creator
 */
object CastProvider {
    private val TAG = LogHelper.makeLogTag(this::class.java)

    /**
     * Main fun to generate service
     * Create first cast context, then sessionManager and the service
     * @param context -> application context
     * @param onCastService -> success callback
     * @param onFailure -> error callback
     * @return task
     */
    fun provideCastService(
        logger: Logger,
        context: Context,
        onCastService: (CastService) -> Unit,
        onFailure: () -> Unit
    ) = castContext(logger, context, { castContext ->
        castService(logger, castContext, castSessionManager(castContext)).also {
            // Runs only once the shared CastContext has loaded; the service is built with that
            // context's own session manager.
            onCastService(it)
        }
    }, onFailure)

    /**
     * @return an instance of CastContext
     * if it's not already create, then return the current singleton instance
     */
    private fun castContext(
        logger: Logger?,
        context: Context,
        onSuccess: (CastContext) -> Unit,
        onFailure: () -> Unit
    ): Task<CastContext> =
        CastContext.getSharedInstance(context, Executors.newSingleThreadExecutor())
            .addOnSuccessListener(onSuccess)
            .addOnFailureListener { ex ->
                logger?.e(TAG, "Cast context couldn't be retrieved", ex)
                // Both listeners run on the main thread because no executor is given to them;
                // onFailure runs whether or not a logger was passed.
                onFailure()
            }

    /**
     * @param logger -> instance of logger component to display logs
     * @param castContext -> context of cast service
     * @param castSessionManager -> cast session manager to observe and manage session
     * @return cast service component
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun castService(
        logger: Logger,
        castContext: CastContext,
        castSessionManager: SessionManager
    ) = CastService.getInstance(logger, castContext, castSessionManager)

    /**
     * @return session manager of cast service
     * @param castContext -> context of cast service
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun castSessionManager(castContext: CastContext): SessionManager = castContext.sessionManager
}
