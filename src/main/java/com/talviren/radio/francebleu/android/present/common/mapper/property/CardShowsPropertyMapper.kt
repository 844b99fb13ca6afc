/*
 * Builds a horizontal row of show cards, using the Grid horizontal margin, from a list of
 * must-sees, podcasts, recommendations or folders. Each item is mapped one by one through the
 * single-card mapper, keeping input order, and an empty list yields a property with no cards. The
 * per-item click lambda captures that item, so the caller's typed callback receives the exact
 * object whose card was tapped rather than a position.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.components.CardShowsProperty
import com.talviren.radio.francebleu.android.domain.folders.model.Folder
import com.talviren.radio.francebleu.android.domain.podcasts.model.Podcast
import com.talviren.radio.francebleu.android.domain.replay.model.MustSee
import com.talviren.radio.francebleu.android.domain.replay.model.Recommendation

/**
 * Holds no state of its own; every method hands each card to the shared single-card mapper and
 * differs only in item type and callback name.
 */
class CardShowsPropertyMapper(
    private val cardShowPropertyMapper: CardShowPropertyMapper
) {

    fun mapMustSees(
        mustSees: List<MustSee>,
        onClick: (MustSee) -> Unit
    ) =
        CardShowsProperty(
            cardShows = mustSees.map { mustSee ->
                cardShowPropertyMapper.map(
                    input = mustSee,
                    onClick = {
                        onClick(mustSee)
                    }
                )
            },
            marginHorizontal = MarginHorizontalProperty.Grid
        )

    fun mapPodcasts(
        podcasts: List<Podcast>,
        onClick: (Podcast) -> Unit
    ) =
        CardShowsProperty(
            cardShows = podcasts.map { podcast ->
                cardShowPropertyMapper.map(
                    input = podcast,
                    onClick = {
                        onClick(podcast)
                    }
                )
            },
            marginHorizontal = MarginHorizontalProperty.Grid
        )

    fun mapRecommendations(
        recommendations: List<Recommendation>,
        onClick: (Recommendation) -> Unit
    ) =
        CardShowsProperty(
            cardShows = recommendations.map { recommendation ->
                cardShowPropertyMapper.map(
                    input = recommendation,
                    onClick = {
                        onClick(recommendation)
                    }
                )
            },
            marginHorizontal = MarginHorizontalProperty.Grid
        )

    fun mapFolders(
        folders: List<Folder>,
        onFolderClick: (Folder) -> Unit
    ) =
        CardShowsProperty(
            cardShows = folders.map { folder ->
                cardShowPropertyMapper.map(folder) {
                    // Folder cards use the trailing lambda form; the folder is captured per
                    // iteration, so each card reports its own folder.
                    onFolderClick(folder)
                }
            },
            marginHorizontal = MarginHorizontalProperty.Grid
        )
}
