/*
 * Models the two shapes a vote response can take once its JSON keys are mapped by Gson: one
 * carrying a task id, and one reporting an earlier participation with an optional message.
 */
package com.talviren.android.rfengage.data.common.voxm.model

import com.google.gson.annotations.SerializedName

internal sealed class VoxmVoted {
    data class SegmentType(
        @SerializedName("task_id")
        var taskId: String?
    ) : VoxmVoted()
    data class AlreadyVoted(
        @SerializedName("message")
        var message: String? = null,
        @SerializedName("already_participated")
        var alreadyParticipated: Boolean? = null
    ) : VoxmVoted()
}
