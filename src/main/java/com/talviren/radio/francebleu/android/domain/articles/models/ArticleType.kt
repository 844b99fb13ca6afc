/*
 * Lists the kinds an article can be; ArticleDetails and ArticleLink both use it.
 */
package com.talviren.radio.francebleu.android.domain.articles.models

enum class ArticleType {
    NATIONAL,
    LOCAL,
    EVENT,
    VIDEO,
    AUDIO,
}
