/*
 * Maps audio from two entity types, article audio info and program grid audio, onto the same
 * domain Audio with identical rules. Each overload requires id and url, converts duration from
 * seconds to milliseconds and the visual to a cover, and returns null after logging when a
 * required field is missing.
 */
package com.talviren.radio.francebleu.android.data.articles.mapper

import com.talviren.radio.francebleu.android.data.access.proximity.entity.common.AudioInfoEntity
import com.talviren.radio.francebleu.android.data.access.proximity.entity.program.GridAudioInfo
import com.talviren.radio.francebleu.android.data.crashlytics.exception.RequireFieldNullException
import com.talviren.radio.francebleu.android.data.image.mapper.toCover
import com.talviren.radio.francebleu.android.data.time.utils.fromSecondsToMilliSeconds
import com.talviren.radio.francebleu.android.domain.articles.models.Audio
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider

class AudioMapper(
    private val timberProvider: TimberProvider,
) {

    /**
     * ArticleListMapper calls this for an article's attached audio. Any other field may be null
     * without rejecting the audio.
     */
    fun toAudio(input: AudioInfoEntity): Audio? {
        val id = input.id
        val url = input.url
        return if (id != null && url != null) {
            Audio(
                id = id,
                title = input.title,
                subtitle = input.subtitle,
                url = url,
                durationMs = input.duration?.fromSecondsToMilliSeconds(),
                cover = input.visual?.toCover(),
                date = input.formattedDate,
                authors = input.formattedAuthors,
            )
        } else {
            timberProvider.e(RequireFieldNullException("Audio info field null : $this"))
            null
        }
    }

    /**
     * Same mapping as the AudioInfoEntity overload; a change to one needs the same change in the
     * other, or the two sources would produce different Audio values.
     */
    fun toAudio(input: GridAudioInfo): Audio? {
        val id = input.id
        val url = input.url
        return if (id != null && url != null) {
            Audio(
                id = id,
                title = input.title,
                subtitle = input.subtitle,
                url = url,
                durationMs = input.duration?.fromSecondsToMilliSeconds(),
                cover = input.visual?.toCover(),
                date = input.formattedDate,
                authors = input.formattedAuthors,
            )
        } else {
            timberProvider.e(RequireFieldNullException("Audio info field null : $this"))
            null
        }
    }
}
