/*
 * Domain highlight holding its id, the caller-given tag id and its elements.
 */
package com.talviren.radio.francebleu.android.domain.highlight.model

data class Highlight(
    var id: String,
    var presidentielleTagId: String,
    var highlightElements: List<HighlightElement> = emptyList()
)
