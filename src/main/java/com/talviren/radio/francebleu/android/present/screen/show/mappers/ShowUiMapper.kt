/*
 * Maps a domain Show to ShowUi by copying its fields. The authors list is the one exception: it
 * becomes a single label made by PersonalityTextUtils, which needs a Context for its strings.
 */
package com.talviren.radio.francebleu.android.present.screen.show.mappers

import android.content.Context
import com.talviren.radio.francebleu.android.domain.show.models.Show
import com.talviren.radio.francebleu.android.present.screen.show.models.ShowUi
import com.talviren.radio.francebleu.android.present.util.text.PersonalityTextUtils

fun Show.toShowUi(context: Context): ShowUi =
    ShowUi(
        id = this.id,
        title = this.title,
        description = this.description,
        airtime = this.airtime,
        authors = getAuthorsLabel(this, context),
        showMainImageId = this.showMainImageId,
        showMainLegend = this.showMainLegend
    )

private fun getAuthorsLabel(show: Show, context: Context) =
    show.authors?.let {
        PersonalityTextUtils.generateDefaultPersonalitiesText(
            context = context,
            authors = it
        )
    }
