/*
 * Lists six categories of article lists, separate from ArticleType's per-article kinds.
 */
package com.talviren.radio.francebleu.android.domain.articles.models

enum class ArticlesListType {
    LOCAL,
    NATIONAL,
    WEATHER,
    GAMES,
    EVENTS,
    TRAFFIC,
}
