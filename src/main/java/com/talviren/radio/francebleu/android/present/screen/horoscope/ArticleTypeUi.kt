/*
 * Four article kinds as plain constants, carrying no data of their own.
 */
package com.talviren.radio.francebleu.android.present.screen.horoscope

enum class ArticleTypeUi {
    NATIONAL,
    LOCAL,
    EVENT,
    VIDEO
}
