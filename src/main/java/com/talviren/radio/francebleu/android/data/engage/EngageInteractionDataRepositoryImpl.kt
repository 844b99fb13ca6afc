/*
 * Fetches an Engage interaction from the RFEngage SDK for an api key and diffusion, and converts a
 * successful result to the domain model through EngageInteractionMapper.
 */
package com.talviren.radio.francebleu.android.data.engage

import android.content.Context
import com.talviren.android.rfengage.sdk.RFEngage
import com.talviren.android.rfengage.sdk.RFEngageUnknownSdkException
import com.talviren.android.rfengage.ui.service.model.RFEngageResult
import com.talviren.radio.francebleu.android.domain.engage.EngageInteractionRepository
import com.talviren.radio.francebleu.android.domain.engage.model.EngageInteraction

class EngageInteractionDataRepositoryImpl(
    private val context: Context,
    private val engageInteractionMapper: EngageInteractionMapper
) : EngageInteractionRepository {

    @Throws(RFEngageUnknownSdkException::class)
    override suspend fun getEngageInteraction(
        apiKey: String,
        diffusion: String
    ): EngageInteraction =
        when (val result = RFEngage.getInteraction(context, apiKey, diffusion)) {
            is RFEngageResult.Error -> throw IllegalStateException("Error no engage found for api key $apiKey, and diffusion $diffusion")
            is RFEngageResult.Success -> engageInteractionMapper.map(result.data)
        }
}
