/*
 * Gives callers one suspend call per interaction query. Each call opens a fresh service binding
 * through InteractionsServiceBinderProvider, forwards its arguments to the bound
 * InteractionsServiceBinder and releases the binding before it returns. No binding is kept between
 * calls, so every query pays for a bind and an unbind. Opening an interaction starts
 * EngageActivity directly rather than going through the service. The tracking listener lives in
 * the companion object, so all instances share one listener.
 */
package com.talviren.android.rfengage.ui.service

import android.content.Context
import com.talviren.android.rfengage.ui.screens.engagedialog.EngageActivity
import com.talviren.android.rfengage.ui.service.model.RFEngageTrackingEvent
import com.talviren.android.rfengage.ui.service.model.RFEngageStatus

class InteractionsEntryPoint {

    /**
     * If the bound object comes back null, the safe call skips the query and the result is null.
     */
    suspend fun getInteraction(context: Context?, apiKey: String?, interactionId: String?) =
        InteractionsServiceBinderProvider(context).let {
            try {
                (it.bindAndGetAsync() as InteractionsServiceBinder?)?.getInteraction(apiKey, interactionId)
            } finally {
                // Runs whether the query returns, throws or the coroutine is cancelled, so a
                // failed lookup never leaves the service bound.
                it.unbind()
            }
        }

    suspend fun getInteractionFromSpaceId(context: Context?, apiKey: String?, spaceId: Int) =
        InteractionsServiceBinderProvider(context).let {
            try {
                (it.bindAndGetAsync() as InteractionsServiceBinder?)?.getInteractionFromSpaceId(apiKey, spaceId)
            } finally {
                it.unbind()
            }
        }

    suspend fun getInteractionFromSegmentId(context: Context?, apiKey: String?, segmentId: Int) =
        InteractionsServiceBinderProvider(context).let {
            try {
                (it.bindAndGetAsync() as InteractionsServiceBinder?)?.getInteractionFromSegmentId(apiKey, segmentId)
            } finally {
                it.unbind()
            }
        }

    // region Get interactions
    suspend fun getInteractions(
        context: Context?,
        apiKeys: List<String>?,
        spaceIds: List<Int>?
    ) = InteractionsServiceBinderProvider(context).let {
        try {
            (it.bindAndGetAsync() as InteractionsServiceBinder?)?.getInteractions(apiKeys, spaceIds)
        } finally {
            it.unbind()
        }
    }

    /**
     * This paged variant is keyed by a single API key; page, pageSize and status are passed on
     * unchanged, with no range check here.
     */
    suspend fun getInteractions(
        context: Context?,
        apiKey: String?,
        page: Int,
        pageSize: Int,
        status: RFEngageStatus?
    ) = InteractionsServiceBinderProvider(context).let {
        try {
            (it.bindAndGetAsync() as InteractionsServiceBinder?)?.getInteractions(apiKey, page, pageSize, status)
        } finally {
            it.unbind()
        }
    }
    // endregion

    // region SDK - open
    fun openInteraction(
        context: Context,
        apiKey: String,
        segmentId: Int,
        imagePlaceholder: Int? = null,
        title: String? = null,
        label: String
    ) {
        // The activity gets every argument as given, including a null placeholder and title.
        context.startActivity(
            EngageActivity.intent(
                context,
                apiKey = apiKey,
                segmentId = segmentId,
                imagePlaceholder = imagePlaceholder,
                title = title,
                label = label
            )
        )
    }
    // endregion

    // region SDK - tracking
    fun setTrackingListener(trackingListener: ((RFEngageTrackingEvent) -> Unit)) {
        // Replaces any earlier listener; because the field is in the companion object, the last
        // call from any instance wins.
        Companion.trackingListener = trackingListener
    }

    companion object {
        var trackingListener: ((RFEngageTrackingEvent) -> Unit)? = null
    }
    // endregion
}
