/*
 * Maps a Gson-parsed response into earlier, current and upcoming metadata entries plus a refresh
 * delay, all nullable.
 */
package com.talviren.live_api.model

import com.google.gson.annotations.SerializedName

data class CruiserLiveResponse(
    @SerializedName("prev")
    var prev: List<LiveMetadata>?,
    @SerializedName("now")
    var now: LiveMetadata?,
    @SerializedName("next")
    var next: List<LiveMetadata>?,
    @SerializedName("delayToRefresh")
    var delayToRefreshInMilliSec: Long?
)
