/*
 * Gson maps the JSON object's "grid" key onto a list of program grid items, left null when absent.
 */
package com.talviren.radio.francebleu.android.data.access.proximity.response.program

import com.google.gson.annotations.SerializedName
import com.talviren.radio.francebleu.android.data.access.proximity.entity.program.ProgramGridItem

data class ProgramGridResponse(
    @SerializedName("grid") val grid: List<ProgramGridItem>?
)
