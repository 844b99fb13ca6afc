/*
 * Value type: two tags with equal id, name and path compare equal.
 */
package com.talviren.radio.francebleu.android.domain.actuality.model

data class ArticleTagDto(
    val id: String,
    val name: String,
    val path: String
)
