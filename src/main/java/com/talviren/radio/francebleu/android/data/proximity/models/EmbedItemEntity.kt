/*
 * Describes one embedded item by type, HTML, URL, vendor id and purposes string; every field is
 * nullable with no default value.
 */
package com.talviren.radio.francebleu.android.data.proximity.models

import com.google.gson.annotations.SerializedName

data class EmbedItemEntity(
  @SerializedName("type")
  var type: String?,
  @SerializedName("html")
  var html: String?,
  @SerializedName("url")
  var url: String?,
  @SerializedName("didomiVendorId")
  var didomiVendorId:String?,
  @SerializedName("didomiPurposes")
  var didomiPurposes: String?
)
