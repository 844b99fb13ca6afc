/*
 * Names the four article kinds shared by the list and detail models.
 */
package com.talviren.radio.francebleu.android.domain.proximity.models

enum class ArticleTypeDto {
    NATIONAL,
    LOCAL,
    EVENT,
    VIDEO
}
