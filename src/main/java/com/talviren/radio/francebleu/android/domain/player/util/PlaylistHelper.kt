/*
 * Builds a play queue that always contains the selected item, using equals through indexOf. An
 * absent item is put in front, so "b" with ["a","c"] gives ["b","a","c"]; a present item returns
 * the given list unchanged.
 */
package com.talviren.radio.francebleu.android.domain.player.util

import com.talviren.radio.francebleu.android.domain.articles.models.Audio

object PlaylistHelper {

    fun buildPlaylistDiffusionIds(selectedDiffusionId: String, allDiffusionIds: List<String>): List<String> =
        when (allDiffusionIds.indexOf(selectedDiffusionId)) {
            -1 -> listOf(selectedDiffusionId).toMutableList().apply { addAll(allDiffusionIds) }
            else -> allDiffusionIds
        }

    fun buildPlaylistDiffusionIds(selectedAudio: Audio, allAudios: List<Audio>): List<Audio> = when (
        allAudios.indexOf(selectedAudio)
    ) {
        -1 -> listOf(selectedAudio).toMutableList().apply { addAll(allAudios) }
        else -> allAudios
    }
}
