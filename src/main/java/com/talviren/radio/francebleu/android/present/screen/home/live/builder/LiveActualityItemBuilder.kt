/*
 * Builds the ordered list of items for the live home screen from data the caller has already
 * loaded, and never fetches anything itself. build follows a fixed sequence: the today item, the
 * localized news block, the live block, the optional engage item, the optional folders block, the
 * daily block and then the feed news. Section titles come from string resources through the
 * Context passed to build. Each optional block adds its header only when its content is present.
 */
package com.talviren.radio.francebleu.android.present.screen.home.live.builder

import android.content.Context

import androidx.annotation.VisibleForTesting

import com.talviren.radio.francebleu.android.domain.highlight.model.Highlight
import com.talviren.radio.francebleu.android.domain.live.model.LiveNowProgramDto
import com.talviren.radio.francebleu.android.domain.station.model.BleuStation
import com.talviren.radio.francebleu.android.domain.tvstations.model.TvStationDto
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.screen.home.live.mapper.toLiveNowHighlightElementUi
import com.talviren.radio.francebleu.android.present.screen.home.live.mapper.toStationIcon
import com.talviren.radio.francebleu.android.present.screen.home.live.model.ActualityItem
import com.talviren.radio.francebleu.android.present.screen.home.live.model.DailyItem
import com.talviren.radio.francebleu.android.present.screen.home.live.model.DirectLiveItem
import com.talviren.radio.francebleu.android.present.screen.home.live.model.EngageItem
import com.talviren.radio.francebleu.android.present.screen.home.live.model.FirebaseInformation
import com.talviren.radio.francebleu.android.present.screen.home.live.model.FoldersItem
import com.talviren.radio.francebleu.android.present.screen.home.live.model.France3DirectItem
import com.talviren.radio.francebleu.android.present.screen.home.live.model.FranceBleuDirectItem
import com.talviren.radio.francebleu.android.present.screen.home.live.model.LocalActualitiesItem
import com.talviren.radio.francebleu.android.present.screen.home.live.model.SectionItem
import com.talviren.radio.francebleu.android.present.screen.home.live.model.TodayItem
import com.talviren.radio.francebleu.android.present.screen.home.live.model.enums.DailyDescription

/**
 * Every input is an immutable constructor value, so each build call returns a new list with the
 * same content; playerIsPlaying only sets the France Bleu entry's playing state.
 */
class LiveActualityItemBuilder(
    private val feedActualities: List<ActualityItem>,
    private val localActualities: List<ActualityItem>,
    private val highlight: Highlight,
    private val bleuStation: BleuStation?,
    private val firebaseInformation: FirebaseInformation,
    private val engageItem: EngageItem?,
    private val tvStationDto: TvStationDto?,
    private val metadata: LiveNowProgramDto,
    private val todayItem: TodayItem,
    private val playerIsPlaying: Boolean,
) {

    fun build(context: Context): List<ActualityItem> =
        mutableListOf<ActualityItem>().apply {
            add(todayItem)
            add(SectionItem(context.getString(R.string.home_live_local_localized_title)))
            add(LocalActualitiesItem(items = localActualities))
            add(SectionItem(context.getString(R.string.home_live_live)))
            add(buildDirectLiveItems(context))
            // The engage item is skipped when it is null and also when isAvailable() returns
            // false, and it gets no section header of its own.
            engageItem?.takeIf { it.isAvailable() }?.also {
                add(it)
            }
            // The 'now' header is added inside this block so it never appears without folders
            // below it; with no highlight elements, neither the header nor the folders are added.
            buildFoldersItem()?.also {
                add(SectionItem(context.getString(R.string.home_live_now_title)))
                add(it)
            }
            add(SectionItem(context.getString(R.string.home_live_daily)))
            add(buildDailyItem())
            add(SectionItem(context.getString(R.string.home_live_all_news)))
            // Feed items are appended unchanged and in their given order, and an empty feed still
            // leaves the 'all news' header at the end.
            addAll(feedActualities)
        }

    @VisibleForTesting
    internal fun buildDirectLiveItems(context: Context): DirectLiveItem {
        // listOfNotNull drops the France 3 entry when there is no TV station, so items holds one
        // or two entries, France Bleu always first.
        return DirectLiveItem(
            items = listOfNotNull(
                buildFranceBleuLiveItem(context),
                buildFrance3LiveItem(context),
            ),
        )
    }

    @VisibleForTesting
    internal fun buildFranceBleuLiveItem(context: Context): FranceBleuDirectItem {
        // The title takes the first non-null value among the live metadata title, the station
        // title and the default string.
        val title = metadata.title ?: bleuStation?.title ?: context.getString(R.string.default_live_title)
        return FranceBleuDirectItem(
            icon = bleuStation?.reqStation?.toStationIcon() ?: 0,
            title = title,
            subtitle = metadata.subtitle,
            isPlaying = playerIsPlaying,
        )
    }

    @VisibleForTesting
    internal fun buildFrance3LiveItem(context: Context): France3DirectItem? {
        return tvStationDto?.let { tvStation ->
            France3DirectItem(
                title = context.getString(R.string.home_france3),
                subtitle = tvStation.area,
                url = tvStation.id,
            )
        }
    }

    @VisibleForTesting
    internal fun buildDailyItem(): DailyItem {
        // Horoscope comes first, but only when isHoroscope is exactly true; false or null leave
        // just sudoku then event.
        return DailyItem(
            listOfNotNull(
                DailyDescription.HOROSCOPE.takeIf { firebaseInformation.isHoroscope == true },
                DailyDescription.SUDOKU,
                DailyDescription.EVENT,
            ),
        )
    }

    private fun buildFoldersItem(): FoldersItem? {
        val highlightElements = highlight.highlightElements
        // Every element is mapped with the same presidentielleTagId, and an empty result becomes
        // null so build leaves out the whole folders block.
        val mappedFolders = highlightElements.map { it.toLiveNowHighlightElementUi(highlight.presidentielleTagId) }
        return if (mappedFolders.isEmpty()) null else FoldersItem(highlightElements = mappedFolders)
    }
}
