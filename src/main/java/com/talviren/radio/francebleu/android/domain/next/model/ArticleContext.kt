/*
 * Lists the kinds of article list that next-article lookups are grouped by.
 */
package com.talviren.radio.francebleu.android.domain.next.model

enum class ArticleContext {
    LIVE, LOCAL, WEATHER, HOROSCOPE, EVENT, TRAFFIC, HIGHLIGHT, GAMES, PUSH, SHOW, ALERT, RUBRIC
}
