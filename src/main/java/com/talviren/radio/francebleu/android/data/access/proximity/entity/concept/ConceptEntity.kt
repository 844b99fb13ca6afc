/*
 * Holds one concept record parsed from JSON by Gson, with a nested ContentEntity and VisualEntity
 * beside plain text fields. Every property is nullable, so a key missing from the payload leaves
 * that property null.
 */
package com.talviren.radio.francebleu.android.data.access.proximity.entity.concept

import com.google.gson.annotations.SerializedName
import com.talviren.radio.francebleu.android.data.access.proximity.entity.article.ContentEntity
import com.talviren.radio.francebleu.android.data.access.proximity.entity.common.VisualEntity

data class ConceptEntity(
    @SerializedName("id")
    val id: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("body")
    val body: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("content")
    val content: ContentEntity?,
    @SerializedName("visual")
    val visual: VisualEntity?,
    @SerializedName("path")
    val path: String?,
    @SerializedName("theme")
    val theme: String?,
    @SerializedName("formattedAuthors")
    val formattedAuthors: String?,
    @SerializedName("airtime")
    val airtime: String?
)
