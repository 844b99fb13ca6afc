/*
 * Holds the article body text with its embeds; both are nullable and reassignable.
 */
package com.talviren.radio.francebleu.android.present.screen.articleDetails.models

data class ArticleContentItem(
    var body: String?,
    var embeds: EmbedsItem?
)
