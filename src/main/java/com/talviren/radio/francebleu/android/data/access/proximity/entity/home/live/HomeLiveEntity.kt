/*
 * Wraps the JSON "now" object, decoded as HomeLiveNowEntity, or null if absent.
 */
package com.talviren.radio.francebleu.android.data.access.proximity.entity.home.live

import com.google.gson.annotations.SerializedName

data class HomeLiveEntity(
    @SerializedName("now") val now: HomeLiveNowEntity?
)
