/*
 * Immutable snapshot of a replay screen: loading and pull-to-refresh flags, the replay load
 * outcome, expression audios with a next-expressions key, the next audios outcome, FTV replay
 * items, and the player's media id and state.
 */
package com.talviren.radio.francebleu.android.present.screen.replay

import com.talviren.radio.francebleu.android.domain.articles.models.Audio
import com.talviren.radio.francebleu.android.domain.ftvreplay.model.FtvReplayItem
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat
import com.talviren.radio.francebleu.android.domain.replay.model.Audios
import com.talviren.radio.francebleu.android.domain.replay.model.Replay

/**
 * Only the two flags are required; the Result and list fields default to null and the boolean
 * flags to false, so copy() can change a single field.
 */
data class ReplayState(
    val isLoading: Boolean,
    val isPullToRefresh: Boolean,
    val replay: Result<Replay>? = null,
    val expressions: List<Audio>? = null,
    val nextAudiosResult: Result<Audios>? = null,
    val nextExpressionsKey: String? = null,
    val scrollToTop: Boolean = false,
    val playerMediaId: String? = null,
    val playerState: IciPlaybackStateCompat? = null,
    val ftvReplays: List<FtvReplayItem>? = null,
    val needDisplayInfoPullToRefresh: Boolean = false
)
