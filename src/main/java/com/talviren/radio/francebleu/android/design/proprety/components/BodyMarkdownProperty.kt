/*
 * Models a body rendered from HTML as two closed variants. Both variants share a path, the HTML,
 * an optional consent string and the callbacks that handle user actions.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.callbacks.BodyMarkdownCallbacks
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * Being sealed, a when over this type can cover Article and ArticleVideo without an else branch.
 */
sealed class BodyMarkdownProperty(
    open val path: String,

    open val html: String,
    open val consentString: String?,

    open val callbacks: BodyMarkdownCallbacks,
) : Property {

    /**
     * Only the article variant carries a raw body and its grouped embeds, and both may be null.
     */
    data class Article(
        override val path: String,
        override val html: String,
        val body: String?,
        val embeds: BodyMarkdownEmbedsProperty?,
        override val consentString: String?,
        override val callbacks: BodyMarkdownCallbacks,
    ) : BodyMarkdownProperty(path, html, consentString, callbacks)

    data class ArticleVideo(
        override val path: String,
        override val html: String,
        override val consentString: String?,
        override val callbacks: BodyMarkdownCallbacks,
    ) : BodyMarkdownProperty(path, html, consentString, callbacks)
}
