package com.talviren.player.view.extension

import com.talviren.player.view.R
import com.talviren.player.view.binder.model.ProgressAodDto
import com.talviren.player.view.binder.model.ProgressDto
import com.talviren.player.view.binder.model.ProgressLiveTimeshiftableDto
import com.talviren.player.view.components.ProgressBar

/**
 * Stores the [ProgressDto] value associated to the received [ProgressBar].
 *
 * @param progressDto The [ProgressDto] instance to be stored.
 */
internal fun ProgressBar.setDtoTag(progressDto: ProgressDto) {
    // AOD and live timeshiftable DTOs share this one tag key, so storing either replaces the
    // other. The getters below tell them apart by type.
    setTag(R.id.tag_progress_bar_dto, progressDto)
}

/**
 * Returns the stored [ProgressAodDto] value associated to the received [ProgressBar].
 *
 * @return The stored [ProgressAodDto] instance ; null if there is none.
 */
internal fun ProgressBar.getAodDtoTag(): ProgressAodDto? {
    return getTag(R.id.tag_progress_bar_dto) as? ProgressAodDto
}

/**
 * Returns the stored [ProgressLiveTimeshiftableDto] value associated to the received [ProgressBar].
 *
 * @return The stored [ProgressLiveTimeshiftableDto] instance ; null if there is none.
 */
internal fun ProgressBar.getLiveTimeshiftableDtoTag(): ProgressLiveTimeshiftableDto? {
    return getTag(R.id.tag_progress_bar_dto) as? ProgressLiveTimeshiftableDto
}

/**
 * Returns the current position in milliseconds.
 *
 * @return The current position in milliseconds ; null if the [ProgressBar] was not initialized properly.
 */
internal fun ProgressBar.getPositionInMillis(): Long? {
    // The AOD position is tried first. A live timeshiftable DTO yields its current time. Any other
    // ProgressDto type, or no tag, yields null.
    return (getAodDtoTag()?.positionInMillis ?: getLiveTimeshiftableDtoTag()?.currentTimeInMillis)
}
