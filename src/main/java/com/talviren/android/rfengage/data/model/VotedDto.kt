/*
 * Models two JSON reply shapes as subclasses of one sealed type, so a when over VotedDto covers
 * both.
 */
package com.talviren.android.rfengage.data.model

import com.google.gson.annotations.SerializedName

sealed class VotedDto {
    /**
     * taskId has no default, so it must be passed, though it may be null.
     */
    data class SegmentTypeDto(
        @SerializedName("task_id")
        var taskId: String?
    ) : VotedDto()

    /**
     * All fields default to null, so it can be built without arguments.
     */
    data class AlreadyVotedDto(
        @SerializedName("message")
        var message: String? = null,
        @SerializedName("already_participated")
        var alreadyParticipated: Boolean? = null
    ) : VotedDto()
}
