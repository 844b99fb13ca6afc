/*
 * Builds domain Folder models from highlight data, either from one entry in a list or from a full
 * highlight response. In both cases the election flag is set when the id is listed in
 * electionsTags, and the horoscope flag is set when the id equals selectedFolderId.
 */
package com.talviren.radio.francebleu.android.data.folders.mapper

import com.talviren.radio.francebleu.android.data.access.proximity.entity.home.highlight.HighlightEntity
import com.talviren.radio.francebleu.android.data.access.proximity.response.home.HighlightResponse
import com.talviren.radio.francebleu.android.data.image.mapper.toCover
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.folders.model.Folder

fun HighlightEntity.toHighlight(
    index: Int,
    electionsTags: List<String>,
    selectedFolderId: String?,
): Folder? {
    // An entry without an id or title yields null instead of failing, so callers must handle
    // skipped entries. Index is kept as fallbackId.
    return if (id != null && title != null) {
        Folder(
            id = id,
            title = title,
            description = description,
            cover = visual?.toCover(),
            fallbackId = index,
            election = electionsTags.contains(id),
            horoscope = selectedFolderId == id,
        )
    } else {
        null
    }
}

fun HighlightResponse.toHighlight(
    requestId: String,
    electionsTags: List<String>,
    selectedFolderId: String?,
): Folder {
    // The id comes from requestId rather than the response, and fallbackId is fixed at 0. A
    // missing title throws DataException instead of returning null.
    return Folder(
        id = requestId,
        title = title ?: throw DataException("Highlight title must not be null"),
        description = description,
        cover = visual?.toCover(),
        fallbackId = 0,
        election = electionsTags.contains(requestId),
        horoscope = selectedFolderId == requestId,
    )
}
