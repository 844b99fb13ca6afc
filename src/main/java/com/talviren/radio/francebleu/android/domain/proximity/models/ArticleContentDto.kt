/*
 * Holds an article's body text and its embeds; both may be null.
 */
package com.talviren.radio.francebleu.android.domain.proximity.models

data class ArticleContentDto(
    var body: String?,
    var embeds: EmbedsDto?
)
