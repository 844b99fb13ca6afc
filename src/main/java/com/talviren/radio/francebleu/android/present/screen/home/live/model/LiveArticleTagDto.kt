/*
 * Holds a tag's id, name and path, each defaulting to an empty string so it can be built with no
 * arguments.
 */
package com.talviren.radio.francebleu.android.present.screen.home.live.model

data class LiveArticleTagDto(
    val id: String = "",
    val name: String = "",
    val path: String = ""
)
