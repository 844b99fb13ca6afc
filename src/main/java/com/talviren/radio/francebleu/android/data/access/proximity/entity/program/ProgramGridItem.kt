package com.talviren.radio.francebleu.android.data.access.proximity.entity.program

import com.google.gson.annotations.SerializedName

/**
 * A grid entry: the show and its chronicles.
 */
data class ProgramGridItem(
    @SerializedName("parent") val parent: GridAudioInfo?,
    @SerializedName("children") val children: List<GridAudioInfo>?
)
