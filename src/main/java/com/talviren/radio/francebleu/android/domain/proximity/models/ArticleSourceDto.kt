/*
 * Names the two sources an article can come from.
 */
package com.talviren.radio.francebleu.android.domain.proximity.models

enum class ArticleSourceDto {
    FRANCE_BLEU,
    FRANCE_TV
}
