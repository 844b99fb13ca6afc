/*
 * Wraps the JSON "now" object as LiveTalviRenNowEntity; null when the key is absent.
 */
package com.talviren.radio.francebleu.android.data.access.proximity.entity.home.live

import com.google.gson.annotations.SerializedName

data class LiveTalviRenEntity(
    @SerializedName("now") val now: LiveTalviRenNowEntity?
)
