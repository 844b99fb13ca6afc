/*
 * Gson model of the whole home payload, with one property per home section, each under its own
 * JSON key. The three article keys share ArticlesResponse, highlights and rubrics share
 * HighlightsResponse, and the horoscope, games, audio and replay sections use their own wrapper
 * types.
 */
package com.talviren.radio.francebleu.android.data.access.proximity.response.home

import com.google.gson.annotations.SerializedName
import com.talviren.radio.francebleu.android.data.access.proximity.entity.home.alert.AlertEntity
import com.talviren.radio.francebleu.android.data.access.proximity.entity.home.live.HomeLiveEntity
import com.talviren.radio.francebleu.android.data.access.proximity.response.article.ArticlesResponse
import com.talviren.radio.francebleu.android.data.access.proximity.response.ftvreplay.FtvReplaysResponse
import com.talviren.radio.francebleu.android.data.access.proximity.response.replay.AudiosResponse

/**
 * Each section is nullable, so a payload that leaves a section out still parses, and that section
 * reads as null rather than empty.
 */
data class HomeResponse(
    @SerializedName("live") val live: HomeLiveEntity?,
    @SerializedName("highlights") val highlights: HighlightsResponse?,
    @SerializedName("alert") val alert: AlertEntity?,
    @SerializedName("nationalArticles") val nationalArticles: ArticlesResponse?,
    @SerializedName("localArticles") val localArticles: ArticlesResponse?,
    @SerializedName("eventArticles") val eventArticles: ArticlesResponse?,
    @SerializedName("horoscope") val horoscope: HoroscopeResponse?,
    @SerializedName("rubrics") val rubrics: HighlightsResponse?,
    @SerializedName("toListen") val toListen: AudiosResponse?,
    @SerializedName("games") val games: GamesResponse?,
    @SerializedName("ftvReplays") val ftvReplays: FtvReplaysResponse?,
)
