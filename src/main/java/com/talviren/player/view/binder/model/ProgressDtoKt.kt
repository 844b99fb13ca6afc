/*
 * Builder-lambda entry points: each makes a fresh Builder, runs the caller's block on it to set
 * fields, then calls its internal build, as in progressAod { durationInMillis = 60000L }.
 */
package com.talviren.player.view.binder.model

@Suppress("MagicNumber")
private const val DEFAULT_PROGRESS_MAX = 700

fun progressLive(block: ProgressLiveDto.Builder.() -> Unit): ProgressLiveDto {
    return ProgressLiveDto.Builder().apply(block).build()
}

fun progressAod(block: ProgressAodDto.Builder.() -> Unit): ProgressAodDto {
    return ProgressAodDto.Builder().apply(block).build()
}

@Suppress("unused")
fun progressAd(block: ProgressAdDto.Builder.() -> Unit): ProgressAdDto {
    return ProgressAdDto.Builder().apply(block).build()
}

fun progressLiveTimeshiftable(block: ProgressLiveTimeshiftableDto.Builder.() -> Unit): ProgressLiveTimeshiftableDto {
    return ProgressLiveTimeshiftableDto.Builder().apply(block).build()
}
