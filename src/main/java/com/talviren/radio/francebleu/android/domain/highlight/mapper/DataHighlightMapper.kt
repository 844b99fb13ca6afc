/*
 * Maps highlight DTOs into domain models: each element DTO becomes a HighlightElement, and its
 * nested actuality DTO, if present, goes through toActuality.
 */
package com.talviren.radio.francebleu.android.domain.highlight.mapper

import com.talviren.radio.francebleu.android.domain.highlight.model.Highlight
import com.talviren.radio.francebleu.android.domain.highlight.model.HighlightElement
import com.talviren.radio.francebleu.android.domain.highlight.model.HighlightElementDto
import com.talviren.radio.francebleu.android.domain.highlight.model.HighlightsDto

/**
 * A null element list yields an empty list, so highlightElements is never null here.
 */
fun HighlightsDto.toHighlight(presidentielleTagId: String): Highlight {
    return Highlight(
        id = id,
        presidentielleTagId = presidentielleTagId,
        highlightElements = highlightElements?.map { it.toHighlightElement() } ?: emptyList()
    )
}

/**
 * Fields copy across unchanged; fallbackImageId becomes fallbackDrawable, and a null actualityDto
 * stays null without calling toActuality.
 */
fun HighlightElementDto.toHighlightElement(): HighlightElement {
    return HighlightElement(
        id = id,
        title = title,
        body = body,
        url = url,
        startTime = startTime,
        endTime = endTime,
        position = position,
        imageMain = imageMain,
        actuality = actualityDto?.toActuality(),
        fallbackDrawable = fallbackImageId
    )
}
