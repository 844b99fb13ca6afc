/*
 * Wraps a single list of audio items under the talviRen field.
 */
package com.talviren.radio.francebleu.android.domain.replay.model

import com.talviren.radio.francebleu.android.domain.articles.models.Audio

data class LatestNews(
    val talviRen: List<Audio>
)
