/*
 * Holds the accessibility page's visibility flag and optional HTML, mapped by Gson from remote
 * config JSON.
 */
package com.talviren.radio.francebleu.android.data.remoteconfig.entity

import com.google.gson.annotations.SerializedName

data class AccessibilityConfigEntity(
    @SerializedName("is_page_visible") val isVisible: Boolean,
    @SerializedName("page_html") val html: String?
)
