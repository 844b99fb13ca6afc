/*
 * Carries the list of choice ids read from the JSON key choice_ids.
 */
package com.talviren.android.rfengage.data.model

import com.google.gson.annotations.SerializedName

data class SegmentContentDto(
    @SerializedName("choice_ids")
    var choiceIds: List<String>
)
