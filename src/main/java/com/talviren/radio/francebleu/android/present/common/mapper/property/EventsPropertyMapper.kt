/*
 * Maps a list of articles into one `EventsProperty` that uses grid horizontal margins. Each
 * article is delegated to `EventPropertyMapper` in input order.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.components.EventsProperty
import com.talviren.radio.francebleu.android.domain.articles.models.ArticleLink
import dagger.Reusable
import javax.inject.Inject

@Reusable
class EventsPropertyMapper @Inject constructor(
    private val eventUiMapper: EventPropertyMapper,
) {

    fun map(articles: List<ArticleLink>, onEventClick: (ArticleLink) -> Unit): EventsProperty {
        return EventsProperty(
            events = articles.map {
                // Each card's lambda captures its own article. A click on the third card therefore
                // calls `onEventClick` with the third article.
                eventUiMapper.map(it) { onEventClick(it) }
            },
            marginHorizontal = MarginHorizontalProperty.Grid
        )
    }
}
