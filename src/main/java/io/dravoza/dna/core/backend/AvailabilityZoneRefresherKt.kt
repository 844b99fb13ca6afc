@file:JvmName("AvailabilityZoneRefresherKt")

package io.dravoza.dna.core.backend

import io.dravoza.dna.core.context.DnaCoroutineContext
import io.dravoza.dna.core.context.loader.JSON
import io.dravoza.dna.core.utils.addPathSegment

import kotlin.coroutines.coroutineContext

import okhttp3.Request
import okhttp3.RequestBody

import org.json.JSONObject

internal suspend fun buildAvailabilityZoneRequest(dravozaKey: String, contentId: String): Request {
    val requestBody: String = JSONObject()
        .put("dravozaKey", dravozaKey)
        .put("content", contentId)
        .toString()

    // Throws NullPointerException unless the calling coroutine's context holds
    // DnaCoroutineContext, whose router URL is extended with router/az.
    val url = coroutineContext[DnaCoroutineContext.Key]!!.routerUrl.addPathSegment("router/az")

    return Request.Builder()
        .post(RequestBody.create(JSON, requestBody))
        .url(url)
        .build()
}
