/*
 * Assembles the replay section of the live home screen: a titled row of small replay cards, a
 * see-more label and grid horizontal margins. Each replay item goes through
 * CardReplaySmallPropertyMapper. Its details click is wrapped so the caller receives the item that
 * was tapped, while the see-more callback is passed through untouched.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.FTVReplaysProperty
import com.talviren.radio.francebleu.android.domain.ftvreplay.model.FtvReplayItem
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class FTVReplaysPropertyMapper(
    private val cardReplaySmallPropertyMapper: CardReplaySmallPropertyMapper,
    private val homeLiveStrings: StringResources.HomeLiveStrings,
) {
    fun map(
        replayLinks: List<FtvReplayItem>,
        onFTVReplaySeeMoreButtonClick: () -> Unit,
        onFTVReplayDetailsButtonClick: (FtvReplayItem) -> Unit,
    ): FTVReplaysProperty {
        // The title carries a separate content description for accessibility, while the see-more
        // label below has text only.
        val title: TextProperty =
            TextProperty(
                text = homeLiveStrings.homeLiveFtvReplayTitle,
                contentDescription = homeLiveStrings.homeLiveFtvReplayContentDescription,
            )

        val seeMore: TextProperty =
            TextProperty(
                text = homeLiveStrings.homeLiveFtvReplaySeeMore,
            )

        // The arguments are positional, so their order must match FTVReplaysProperty's
        // constructor. The cards keep the order of replayLinks.
        return FTVReplaysProperty(
            replayLinks.map { link ->
                cardReplaySmallPropertyMapper.map(link) { onFTVReplayDetailsButtonClick(link) }
            },
            title,
            seeMore,
            onFTVReplaySeeMoreButtonClick,
            MarginHorizontalProperty.Grid,
        )
    }
}
