package com.talviren.radio.francebleu.android.design.proprety.components

data class BodyMarkdownImageEmbedProperty(
    val id: String,
    val url: String,
    val title: String,
    val author: String?,
    val copyright: String?,
)
