/*
 * Wraps the list of audio entries that Gson reads from the JSON key "talviRen".
 */
package com.talviren.radio.francebleu.android.data.access.proximity.response.replay

import com.google.gson.annotations.SerializedName
import com.talviren.radio.francebleu.android.data.access.proximity.entity.common.AudioInfoEntity

data class DailyResponse(
    @SerializedName("talviRen") val talviRen: List<AudioInfoEntity>
)
