/*
 * Holds the content shown for one department's home; after HomeRepository returns it,
 * ConsolidateHomeUseCase sets today, dailyTrip and needDisplayInfoPullToRefresh on a copy.
 */
package com.talviren.radio.francebleu.android.domain.home.model

import com.talviren.radio.francebleu.android.domain.alert.model.Alert
import com.talviren.radio.francebleu.android.domain.articles.models.ArticleLink
import com.talviren.radio.francebleu.android.domain.articles.models.Articles
import com.talviren.radio.francebleu.android.domain.articles.models.Audio
import com.talviren.radio.francebleu.android.domain.folders.model.Folder
import com.talviren.radio.francebleu.android.domain.ftvreplay.model.FtvReplayItem
import com.talviren.radio.francebleu.android.domain.horoscope.model.Horoscope
import com.talviren.radio.francebleu.android.domain.live.model.HomeLiveMetadata
import com.talviren.radio.francebleu.android.domain.rubric.model.Rubric
import com.talviren.radio.francebleu.android.domain.today.model.Today
import com.talviren.radio.francebleu.android.domain.trafficinfo.model.DailyTrip

data class Home(
    val alert: Alert?,
    val departmentCode: String,
    val live: HomeLiveMetadata?,
    val highlights: List<Folder>,
    val localArticles: Articles,
    val nationalArticles: Articles,
    val eventArticles: Articles,
    val horoscope: Horoscope?,
    val rubrics: List<Rubric>,
    val today: Today?,
    val dailyTrip: DailyTrip?,
    val toListens: List<Audio>,
    val games: ArticleLink?,
    val ftvReplays: List<FtvReplayItem>?,
    val needDisplayInfoPullToRefresh: Boolean,
)
