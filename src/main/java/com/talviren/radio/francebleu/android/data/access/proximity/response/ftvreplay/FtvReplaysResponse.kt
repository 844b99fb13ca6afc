/*
 * Gson model wrapping the JSON items array; null when the key is missing.
 */
package com.talviren.radio.francebleu.android.data.access.proximity.response.ftvreplay

import com.google.gson.annotations.SerializedName

data class FtvReplaysResponse(
    @SerializedName("items") val items: List<FtvReplayItemResponse>?,
)
