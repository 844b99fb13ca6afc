/*
 * Holds the episodes screen state: a loading flag, the first and next page results, a paging key,
 * the collected audios and the player status.
 */
package com.talviren.radio.francebleu.android.present.screen.episodes

import com.talviren.radio.francebleu.android.domain.articles.models.Audio
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat
import com.talviren.radio.francebleu.android.domain.replay.model.Audios

/**
 * isLoading has no default, so every instance must set it; while firstAudiosResult is still null,
 * the mapper shows the shimmer.
 */
data class EpisodesState(
    val isLoading: Boolean,
    val firstAudiosResult: Result<Audios>? = null,
    val nextAudiosResult: Result<Audios>? = null,
    val nextKey: String? = null,
    val expressions: List<Audio>? = null,
    val playerMediaId: String? = null,
    val playerState: IciPlaybackStateCompat? = null,
)
