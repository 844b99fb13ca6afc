/*
 * Immutable snapshot of a programs screen: a loading flag, the chosen day among the offered days,
 * the grid load outcome, the expanded programs, and the player's state and media id.
 */
package com.talviren.radio.francebleu.android.present.screen.programs

import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat
import com.talviren.radio.francebleu.android.domain.program.model.DayOffset
import com.talviren.radio.francebleu.android.domain.program.model.Program
import com.talviren.radio.francebleu.android.domain.program.model.ProgramGrid

/**
 * Only the first three fields must be passed; the rest default to null or an empty list, so copy()
 * can change one field at a time.
 */
data class ProgramsState(
    val isLoading: Boolean,
    val selectedDay: DayOffset,
    val availableDays: List<DayOffset>,
    val program: Result<ProgramGrid>? = null,
    val expanded: List<Program> = emptyList(),
    val playerState: IciPlaybackStateCompat? = null,
    val playingMediaId: String? = null
)
