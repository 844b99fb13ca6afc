/*
 * Turns a program grid response into domain Programs. Each grid entry's parent becomes a Program,
 * and its children become that Program's Chronicles. Both share title, subtitle, date, cover and
 * on-air flag, and their audio comes from the injected AudioMapper.
 */
package com.talviren.radio.francebleu.android.data.program.mapper

import com.talviren.radio.francebleu.android.data.access.proximity.entity.program.GridAudioInfo
import com.talviren.radio.francebleu.android.data.access.proximity.response.program.ProgramGridResponse
import com.talviren.radio.francebleu.android.data.articles.mapper.AudioMapper
import com.talviren.radio.francebleu.android.data.image.mapper.toCover
import com.talviren.radio.francebleu.android.domain.program.model.Chronicle
import com.talviren.radio.francebleu.android.domain.program.model.Program

class ProgramMapper(
    private val audioMapper: AudioMapper
) {

    /**
     * A null grid yields an empty list, and entries without a parent are skipped. A missing
     * children list gives a Program with no chronicles.
     */
    fun mapToPrograms(response: ProgramGridResponse): List<Program> {
        return response.grid?.mapNotNull {
            it.parent?.let { parent -> mapProgramEntry(parent, it.children ?: emptyList()) }
        } ?: listOf()
    }

    private fun mapProgramEntry(entry: GridAudioInfo, chronicleEntries: List<GridAudioInfo>): Program {
        return Program(
            title = entry.title,
            subtitle = entry.subtitle,
            date = entry.formattedDate,
            isOnAir = entry.isOnAir ?: false,
            cover = entry.visual?.toCover(),
            audio = audioMapper.toAudio(entry),
            chronicles = chronicleEntries.map { mapChronicleEntry(it) }
        )
    }

    /**
     * Unlike a Program, a Chronicle also carries the formatted authors. As in mapProgramEntry, an
     * absent on-air flag reads as false.
     */
    private fun mapChronicleEntry(entry: GridAudioInfo) = Chronicle(
        title = entry.title,
        subtitle = entry.subtitle,
        authors = entry.formattedAuthors,
        cover = entry.visual?.toCover(),
        date = entry.formattedDate,
        isOnAir = entry.isOnAir ?: false,
        audio = audioMapper.toAudio(entry)
    )
}
