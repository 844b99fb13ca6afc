/*
 * Suspending lookup of one engage interaction by API key and uuid.
 */
package com.talviren.radio.francebleu.android.domain.engage

import com.talviren.android.rfengage.sdk.RFEngageUnknownSdkException
import com.talviren.radio.francebleu.android.domain.engage.model.EngageInteraction

interface EngageInteractionRepository {
    /**
     * Callers must be ready for this SDK exception.
     */
    @Throws(RFEngageUnknownSdkException::class)
    suspend fun getEngageInteraction(apiKey: String, uuid: String): EngageInteraction
}
