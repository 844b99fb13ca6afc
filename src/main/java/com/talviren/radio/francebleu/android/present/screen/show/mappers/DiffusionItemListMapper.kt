/*
 * Converts domain diffusion items into UI items one to one, in the same order. Duration and air
 * date become display text through DiffusionTextUtils, and the other fields are copied unchanged.
 */
package com.talviren.radio.francebleu.android.present.screen.show.mappers

import com.talviren.radio.francebleu.android.domain.show.models.DiffusionItem
import com.talviren.radio.francebleu.android.present.screen.show.models.DiffusionItemUi
import com.talviren.radio.francebleu.android.present.util.text.DiffusionTextUtils

class DiffusionItemListMapper : (List<DiffusionItem>) -> List<DiffusionItemUi> {

    override fun invoke(diffusionItemList: List<DiffusionItem>): List<DiffusionItemUi> {
        // An empty input gives an empty list. The result is built as a mutable list but is
        // returned as List.
        return diffusionItemList.map {
            DiffusionItemUi(
                id = it.id,
                title = it.title,
                airtime = it.airtime,
                duration = DiffusionTextUtils.generateDurationSecondsInText(it.duration),
                airDate = DiffusionTextUtils.generateDiffusionText(it.airDate),
                showButtonPlay = it.showButtonPlay
            )
        }.toMutableList()
    }
}
