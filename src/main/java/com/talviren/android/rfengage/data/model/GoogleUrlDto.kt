/*
 * Pairs a URL with a data identifier, read from the JSON keys url and data_id.
 */
package com.talviren.android.rfengage.data.model

import com.google.gson.annotations.SerializedName

data class GoogleUrlDto(
    @SerializedName("url")
    var url: String?,
    @SerializedName("data_id")
    var dataId: String?

)
