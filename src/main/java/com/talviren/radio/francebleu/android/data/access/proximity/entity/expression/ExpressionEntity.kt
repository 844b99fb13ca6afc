/*
 * Holds one expression record parsed from JSON by Gson. It reuses the content, visual and audio
 * entities and nests a whole ConceptEntity under "concept", whose fields follow that class's own
 * mapping. Missing keys come through as null.
 */
package com.talviren.radio.francebleu.android.data.access.proximity.entity.expression

import com.google.gson.annotations.SerializedName
import com.talviren.radio.francebleu.android.data.access.proximity.entity.article.ContentEntity
import com.talviren.radio.francebleu.android.data.access.proximity.entity.common.AudioInfoEntity
import com.talviren.radio.francebleu.android.data.access.proximity.entity.common.VisualEntity
import com.talviren.radio.francebleu.android.data.access.proximity.entity.concept.ConceptEntity

/**
 * startTime is the only numeric field and is read as a nullable Long. Equality compares every
 * field, nested entities included.
 */
data class ExpressionEntity(
    @SerializedName("id")
    val id: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("startTime")
    val startTime: Long?,
    @SerializedName("standFirst")
    val standFirst: String?,
    @SerializedName("visual")
    val visual: VisualEntity?,
    @SerializedName("audioInfo")
    val audioInfo: AudioInfoEntity?,
    @SerializedName("path")
    val path: String?,
    @SerializedName("concept")
    val concept: ConceptEntity?,
    @SerializedName("content")
    val content: ContentEntity?,
    @SerializedName("theme")
    val theme: String?
)
