/*
 * Holds only the next pagination value, which stays null when the JSON omits it.
 */
package com.talviren.radio.francebleu.android.data.proximity.models

import com.google.gson.annotations.SerializedName

data class PaginationEntity(
  @SerializedName("next")
  var next: String? = null
)
